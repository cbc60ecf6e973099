/*
 * Wraps a server reply whose data field is a list of DaftarKampanyeModel entries.
 */
package com.prirator.RealSubscribers.RetrofitModel.KampanyeResponse;

import com.prirator.RealSubscribers.Model.DaftarKampanyeModel;

import java.util.List;

public class KampanyeResponse {
    private List<DaftarKampanyeModel> data;

    public List<DaftarKampanyeModel> getData() {
        return data;
    }
}
