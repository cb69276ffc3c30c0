/*
 * Holds per-place ad settings; each Place pairs a place number with an enabled flag, which
 * MlyAd.isShow reads.
 */
package com.weltavel.sdk.models;

public class PlaceResponse {

    public static class Place {
        private int place;
        /**
         * Kept as a string, so MlyAd.isShow treats only the exact value "1" as enabled.
         */
        private String enabled;

        public int getPlace() {
            return place;
        }

        public void setPlace(int place) {
            this.place = place;
        }

        public String getEnabled() {
            return enabled;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }
    }
}
