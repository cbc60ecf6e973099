/*
 * Plain holder for one campaign row, with id_kampanye, judul, get_sub, current_sub and aktif kept
 * as strings and read or set through accessors.
 */
package com.prirator.RealSubscribers.Model;

public class DaftarKampanyeModel {
    private String id_kampanye;
    private String judul;
    /**
     * get_sub and current_sub are text, so comparing them as counts needs parsing first.
     */
    private String get_sub;
    private String current_sub;
    /**
     * aktif is a string, not a boolean.
     */
    private String aktif;
    private String foto;

    public String getId_kampanye() {
        return id_kampanye;
    }

    public void setId_kampanye(String id_kampanye) {
        this.id_kampanye = id_kampanye;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getGet_sub() {
        return get_sub;
    }

    public void setGet_sub(String get_sub) {
        this.get_sub = get_sub;
    }

    public String getCurrent_sub() {
        return current_sub;
    }

    public void setCurrent_sub(String current_sub) {
        this.current_sub = current_sub;
    }

    public String getAktif() {
        return aktif;
    }

    public void setAktif(String aktif) {
        this.aktif = aktif;
    }
}
