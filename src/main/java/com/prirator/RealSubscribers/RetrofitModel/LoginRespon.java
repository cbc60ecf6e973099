/*
 * Server login reply holding an error flag and the two strings point and versi.
 */
package com.prirator.RealSubscribers.RetrofitModel;

public class LoginRespon {
    private Boolean error;
    private String point;
    private String versi;

    public Boolean getError() {
        return error;
    }

    public String getPoint() {
        return point;
    }

    public String getVersi() {
        return versi;
    }
}
