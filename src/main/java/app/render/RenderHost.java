/*
 * Combines an HTTP message with a scope. getMeasurePolicy returns an HttpUrl, getLayoutNode an
 * HttpMethod, getDispatchScope the Attributes, plus the coroutine context.
 */
package app.render;

import app.attributes.Attributes;
import app.http.HttpMessage;
import app.http.HttpMethod;
import app.http.HttpUrl;
import app.scope.Scope;

import kotlin.coroutines.CoroutineContext;

public interface RenderHost extends HttpMessage, Scope {

  HttpUrl getMeasurePolicy();

  HttpMethod getLayoutNode();

  Attributes getDispatchScope();

  @Override
  CoroutineContext getCoroutineContext();
}
