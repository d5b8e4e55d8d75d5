package com.tz.gg.zz.citypicker.model;

/** Posted on the EventBus when the city picker closes. */
public class CityPickerCloseEvent {
}
