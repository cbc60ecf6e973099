/*
 * Wraps a server reply whose data field is a list of DaftarSubscriberModel entries.
 */
package com.prirator.RealSubscribers.RetrofitModel.SubscriberResponse;

import com.prirator.RealSubscribers.Model.DaftarSubscriberModel;

import java.util.List;

public class ListSubsribeResponse {
    private List<DaftarSubscriberModel> data;

    public List<DaftarSubscriberModel> getData() {
        return data;
    }
}
