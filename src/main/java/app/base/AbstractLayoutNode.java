/*
 * Wraps one untyped node object and exposes it through several roles: owner of NodeChildren,
 * receiver with a TypeRef, provider of the context, clock, render config and layers held by a
 * MeasurementService, and an indication that draws a tinted circle. Each constructor stores a
 * different kind of object in node. Each getter casts node back to the kind it expects, so callers
 * must only use the getters that match the constructor they used; any other object makes the cast
 * throw ClassCastException. Null checks go to two static helpers that build a @NotNull message and
 * throw.
 */
package app.base;

import android.content.Context;

import app.checks.Preconditions;
import app.colors.ColorMath;
import app.config.RenderConfig;
import app.dispatch.Animatable;
import app.dispatch.DragCancelAction;
import app.dispatch3.MultiTypeDispatcher;
import app.draw.DrawBrushKt;
import app.draw.DrawScope;
import app.drawing.Connection;
import app.effects.RippleMath;
import app.geometry.PackedSize;
import app.indication.IndicationInstance;
import app.interaction.Press;
import app.measurement.CanvasLayer;
import app.measurement.DragState;
import app.measurement.HitTestResult;
import app.measurement.MeasurementService;
import app.measurement.ScrollOffset;
import app.measurement.ServiceProvider;
import app.reflect.ReceiverValue;
import app.scope.Scope;
import app.time.Clock;
import app.types.TypeRef;
import app.values.MutableFloatHolder;

import gesture.DragIndexHolder;

import java.util.ArrayList;

public abstract class AbstractLayoutNode implements ChildrenOwner, IndicationInstance, ServiceProvider, ReceiverValue {
  public final Object node;

  /**
   * Code 1 reports a null return from the children getter and throws IllegalStateException. Any
   * other code reports a null constructor argument and throws IllegalArgumentException, so the
   * method never returns normally.
   */
  public static void reportAnnotationsNull(int i) {
    // The return message has two %s slots and the argument message three, which sets the array
    // size.
    Object[] objArr = new Object[i == 1 ? 2 : 3];
    switch (i) {
      case 1:
        objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        break;
      default:
        objArr[0] = "annotations";
        break;
    }
    switch (i) {
      case 1:
        objArr[1] = "getAnnotations";
        break;
      default:
        objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        break;
    }
    if (i != 1) {
      objArr[2] = "<init>";
    }
    String format = String.format(i == 1 ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
    if (i == 1) {
      throw new IllegalStateException(format);
    }
    throw new IllegalArgumentException(format);
  }

  /**
   * Codes 1 and 2 report a null return from getType or getOriginal with IllegalStateException.
   * Every other code reports a null constructor argument with IllegalArgumentException.
   */
  public static void reportReceiverNull(int i) {
    Object[] objArr = new Object[(i == 1 || i == 2) ? 2 : 3];
    switch (i) {
      case 1:
      case 2:
        objArr[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        break;
      default:
        objArr[0] = "receiverType";
        break;
    }
    switch (i) {
      case 1:
        objArr[1] = "getType";
        break;
      case 2:
        objArr[1] = "getOriginal";
        break;
      default:
        objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        break;
    }
    if (i != 1 && i != 2) {
      objArr[2] = "<init>";
    }
    String format = String.format((i == 1 || i == 2) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
    if (i == 1 || i == 2) {
      throw new IllegalStateException(format);
    }
    throw new IllegalArgumentException(format);
  }

  /**
   * No null check here, unlike the typed constructors, so node may be null after this one.
   */
  public AbstractLayoutNode(Object node) {
    this.node = node;
  }

  public AbstractLayoutNode(NodeChildren nodeChildren) {
    if (nodeChildren == null) {
      // reportAnnotationsNull always throws, so this constructor never stores a null node.
      reportAnnotationsNull(0);
    }
    this.node = nodeChildren;
  }

  public AbstractLayoutNode(TypeRef typeRef) {
    if (typeRef == null) {
      reportReceiverNull(0);
    }
    this.node = typeRef;
  }

  /**
   * Builds the state drawShadow reads back: the bounded flag, the holder, an alpha created from
   * 0.0f and an empty entry list.
   */
  public AbstractLayoutNode(boolean bounded, MutableFloatHolder mutableFloatHolder) {
    DragIndexHolder dragIndexHolder = new DragIndexHolder();
    dragIndexHolder.bounded = bounded;
    dragIndexHolder.holder = mutableFloatHolder;
    dragIndexHolder.alpha = DragCancelAction.create(0.0f);
    dragIndexHolder.entries = new ArrayList();
    this.node = dragIndexHolder;
  }

  public AbstractLayoutNode(MeasurementService service) {
    Preconditions.checkNotNull(service);
    this.node = service;
  }

  public abstract void applyLayout(Press press, Scope scope);

  public abstract void drawLayout(Press press);

  @Override
  public TypeRef getType() {
    // Valid only when node was given as a TypeRef. Code 1 turns a null into IllegalStateException.
    TypeRef typeRef = (TypeRef) this.node;
    if (typeRef == null) {
      reportReceiverNull(1);
    }
    return typeRef;
  }

  /**
   * The service getters below cast node to MeasurementService, so they need the MeasurementService
   * constructor.
   */
  @Override
  public Context getContext() {
    MeasurementService service = (MeasurementService) this.node;
    return service.context;
  }

  @Override
  public Clock getClock() {
    MeasurementService service = (MeasurementService) this.node;
    return service.clock;
  }

  @Override
  public RenderConfig getRenderConfig() {
    MeasurementService service = (MeasurementService) this.node;
    return service.renderConfig;
  }

  public DragState getDragState() {
    MeasurementService service = (MeasurementService) this.node;
    DragState dragState = service.dragState;
    // Drag state and scroll offset go through requireInitialized before being returned, while the
    // layer getters below use requireActive.
    MeasurementService.requireInitialized(dragState);
    return dragState;
  }

  public ScrollOffset getScrollOffset() {
    MeasurementService service = (MeasurementService) this.node;
    ScrollOffset scrollOffset = service.scrollOffset;
    MeasurementService.requireInitialized(scrollOffset);
    return scrollOffset;
  }

  @Override
  public CanvasLayer getCanvasLayer() {
    MeasurementService service = (MeasurementService) this.node;
    CanvasLayer canvasLayer = service.canvasLayer;
    MeasurementService.requireActive(canvasLayer);
    return canvasLayer;
  }

  @Override
  public HitTestResult getHitTestResult() {
    MeasurementService service = (MeasurementService) this.node;
    HitTestResult hitTestResult = service.hitTestResult;
    MeasurementService.requireActive(hitTestResult);
    return hitTestResult;
  }

  @Override
  public NodeChildren getChildren() {
    // Needs the NodeChildren constructor. A null node, possible only through the Object
    // constructor, ends in IllegalStateException via code 1.
    NodeChildren nodeChildren = (NodeChildren) this.node;
    if (nodeChildren == null) {
      reportAnnotationsNull(1);
    }
    return nodeChildren;
  }

  /**
   * A NaN radius means the radius is unspecified. It then comes from RippleMath.defaultRadius
   * using the bounded flag and the draw size; otherwise radius is converted with toPx. Nothing is
   * drawn while the animated alpha is 0 or below.
   */
  public void drawShadow(DrawScope drawScope, float radius, long color) {
    DragIndexHolder dragIndexHolder = (DragIndexHolder) this.node;
    boolean isUnspecified = Float.isNaN(radius);
    boolean bounded = dragIndexHolder.bounded;
    float radiusPx = isUnspecified ? RippleMath.defaultRadius(drawScope, bounded, drawScope.getSize()) : drawScope.toPx(radius);
    float alpha = ((Number) ((Animatable) dragIndexHolder.alpha).getValue()).floatValue();
    if (alpha > 0.0f) {
      long tinted = ColorMath.withAlpha(alpha, color);
      // An unbounded indication draws the circle with no clip and returns.
      if (!bounded) {
        DrawBrushKt.drawCircle(drawScope, tinted, radiusPx, 0L, 124);
        return;
      }
      float width = PackedSize.width(drawScope.getSize());
      float height = PackedSize.height(drawScope.getSize());
      Connection drawContext = drawScope.getDrawContext();
      long previousSize = drawContext.getSize();
      // For a bounded indication the circle is clipped to the draw area. The canvas is saved
      // before the clip and restored after, and the earlier size is put back, so the clip does not
      // reach later drawing.
      drawContext.getCanvas().save();
      ((Connection) ((MultiTypeDispatcher) drawContext.owner).target).getCanvas().clipRect(0.0f, 0.0f, width, height, 1);
      DrawBrushKt.drawCircle(drawScope, tinted, radiusPx, 0L, 124);
      drawContext.getCanvas().restore();
      drawContext.setSize(previousSize);
    }
  }

  /**
   * Needs the MeasurementService constructor; the layer is checked with requireActive before it is
   * invalidated.
   */
  public void invalidateLayer() {
    MeasurementService service = (MeasurementService) this.node;
    MeasurementService.requireActive(service.canvasLayer);
    service.canvasLayer.invalidate();
  }
}
