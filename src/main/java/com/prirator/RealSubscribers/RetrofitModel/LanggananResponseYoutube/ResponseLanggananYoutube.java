/*
 * Adds nothing to CekLanggananResponse; it gives the paged YouTube subscriptions call its own
 * type.
 */
package com.prirator.RealSubscribers.RetrofitModel.LanggananResponseYoutube;

import com.prirator.RealSubscribers.RetrofitModel.CekLangganan.CekLanggananResponse;

public class ResponseLanggananYoutube extends CekLanggananResponse {
}
