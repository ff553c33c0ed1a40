/*
 * Holds a single shared AttributeKey named BodyTypeAttributeKey.
 */
package app.render;

import app.attributes.AttributeKey;

public abstract class AttributeKeys {

  public static final AttributeKey BODY_TYPE_ATTRIBUTE_KEY = new AttributeKey("BodyTypeAttributeKey");
}
