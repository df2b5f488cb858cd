// Stand-in for Airship's AirshipChannel (Airship is not served): the device's push channel. Its id
// comes from Airship's registration server, which is not rebuilt, so it stays null until one is set.
package com.urbanairship.channel;

public class AirshipChannel {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
