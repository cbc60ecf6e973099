/*
 * Plain holder for one listed channel: id_channel, nama_channel, avatar and report, all strings
 * stored without validation.
 */
package com.prirator.RealSubscribers.Model;

public class DaftarSubscriberModel {
    private String id_channel;
    private String nama_channel;
    private String avatar;
    /**
     * report is kept as text like the others; the class gives its value no meaning.
     */
    private String report;

    public String getId_channel() {
        return id_channel;
    }

    public void setId_channel(String id_channel) {
        this.id_channel = id_channel;
    }

    public String getNama_channel() {
        return nama_channel;
    }

    public void setNama_channel(String nama_channel) {
        this.nama_channel = nama_channel;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }
}
