/*
 * Model with no fields beyond those of BaseModel.
 */
package io.wellazo.eam.passport.dingding.model;

import io.wellazo.core.BaseModel;

public class DingDingPassport extends BaseModel {
}
