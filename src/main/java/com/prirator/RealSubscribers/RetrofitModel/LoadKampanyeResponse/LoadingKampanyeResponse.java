/*
 * Server reply for the next campaign. It carries either the error flag with a message, or the
 * campaign id, its channel id and its title, which LoadingKampanyeSubs shows and claims against.
 */
package com.prirator.RealSubscribers.RetrofitModel.LoadKampanyeResponse;

public class LoadingKampanyeResponse {
    private Boolean error;
    private String message;
    private String id_kampanye;
    private String id_channel;
    private String judul;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getId_kampanye() {
        return id_kampanye;
    }

    public String getId_channel() {
        return id_channel;
    }

    public String getJudul() {
        return judul;
    }
}
