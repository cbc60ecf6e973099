/*
 * Server list of coin products. The name, coin count and price all arrive as strings, and Buy
 * joins them into one text row without parsing them.
 */
package com.prirator.RealSubscribers.RetrofitModel.LoadProdukResponse;

import java.util.List;

public class LoadProdukResponse {
    private List<Produk> data;

    public List<Produk> getData() {
        return data;
    }

    public static class Produk {
        private String nama;
        private String koin;
        private String harga;

        public String getNama() {
            return nama;
        }

        public String getKoin() {
            return koin;
        }

        public String getHarga() {
            return harga;
        }
    }
}
