/*
 * Adds no fields or behaviour to BaseModel.
 */
package io.wellazo.eam.passport.ldap.model;

import io.wellazo.core.BaseModel;

public class LdapPassport extends BaseModel {
}
