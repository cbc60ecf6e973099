/*
 * Server reply listing the channels this channel is recorded as subscribing to: a count and items
 * that each hold one channel id. SubscribeAgain checks these ids against YouTube.
 */
package com.prirator.RealSubscribers.RetrofitModel.LanggananResponseServer;

import java.util.List;

public class ResponseLanggananServer {
    private Integer jumlah;
    private List<Item> item;

    public Integer getJumlah() {
        return jumlah;
    }

    public List<Item> getItem() {
        return item;
    }

    public static class Item {
        private String id_langganan;

        public String getIdLangganan() {
            return id_langganan;
        }
    }
}
