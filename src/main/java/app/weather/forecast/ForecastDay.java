/*
 * Holds one forecast day as plain mutable fields: the raw date text next to its parsed Date and
 * Calendar, a description, a summary, a type, and high and low temperatures kept as text. Nothing
 * here parses or checks a value, and each getter returns its field as stored, which is null until
 * it is set.
 */
package app.weather.forecast;

import java.util.Calendar;
import java.util.Date;

/** One day of a forecast (ForecastParser fills it from an entry; the lock page's weather line shows it). */
public class ForecastDay {

    /**
     * The date as received, kept beside its parsed forms date and calendar; each has its own
     * setter, so nothing here keeps the three in step.
     */
    private String rawDate;
    private Date date;
    private Calendar calendar;
    private String description;
    private String summary;
    private String type;
    /**
     * Temperatures stay strings, so no unit or number handling happens in this class.
     */
    private String highTemp;
    private String lowTemp;

    public String getRawDate() {
        return rawDate;
    }

    public void setRawDate(String rawDate) {
        this.rawDate = rawDate;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getType() {
        return type;
    }

    public String getHighTemp() {
        return highTemp;
    }

    public String getLowTemp() {
        return lowTemp;
    }
}
