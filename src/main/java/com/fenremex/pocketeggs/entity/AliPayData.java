/*
 * Holds a single string, aliparam, as a serializable bean through BaseBean.
 */
package com.fenremex.pocketeggs.entity;

public class AliPayData extends BaseBean {

    private String aliparam;

    public String getAliparam() {
        return aliparam;
    }

    public void setAliparam(String aliparam) {
        this.aliparam = aliparam;
    }
}
