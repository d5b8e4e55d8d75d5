package com.tz.gg.zz.citypicker.model;

import java.io.Serializable;

/**
 * A city of the picker's database: handed back to the caller in the result Intent and posted on the EventBus.
 */
public class City implements Serializable {
    public String name;
    public String code;
    public String altName;
    public String lookupName;
    public String indexLetter;

    // read from a row by PageStore.readCities
    public String nickName;
    public String password;
    public String loginTime;
    public String avatarPath;
    public String remark;
    public boolean isRead;
}
