/*
 * Keeps only the page counts of a channel search reply, reusing CekLanggananResponse.PageInfo.
 */
package com.prirator.RealSubscribers.RetrofitModel.ResponseCariChannel;

import com.prirator.RealSubscribers.RetrofitModel.CekLangganan.CekLanggananResponse.PageInfo;

public class ResponseCariChannel {
    private PageInfo pageInfo;

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
