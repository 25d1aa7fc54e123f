/*
 * Empty subclass of BaseModel with no state of its own.
 */
package io.wellazo.eam.passport.wechat.model;

import io.wellazo.core.BaseModel;

public class InternalAccLogin extends BaseModel {
}
