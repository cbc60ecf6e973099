package com.prirator.RealSubscribers.RetrofitModel.CekSubscribe;

import com.prirator.RealSubscribers.RetrofitModel.CekLangganan.CekLanggananResponse;

/** The newest subscriptions, a single page of the same list. */
public class CekSubscribeResponse extends CekLanggananResponse {
}
