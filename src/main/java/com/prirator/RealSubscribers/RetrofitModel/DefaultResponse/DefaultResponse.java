/*
 * Generic server reply with an error flag and a message, which the screens show as it is.
 */
package com.prirator.RealSubscribers.RetrofitModel.DefaultResponse;

public class DefaultResponse {
    private Boolean error;
    private String message;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
