package com.tz.gg.zz.citypicker.model;

/** Posted on the EventBus when the location gives the name of the current city. */
public class LocationSuccessEvent {
    public String cityName;
}
