/*
 * Carries one invi_code string; the extra Serializable clause repeats what BaseBean already
 * provides.
 */
package com.fenremex.pocketeggs.entity;

import java.io.Serializable;

public class InvitationBean extends BaseBean implements Serializable {

    private String invi_code;

    public String getInvi_code() {
        return invi_code;
    }

    public void setInvi_code(String invi_code) {
        this.invi_code = invi_code;
    }
}
