/*
 * Checks a month/year birth date string and throws a distinct exception for each way it fails:
 * empty, unparseable, earlier than minBirthdate, or an age outside minAge to maxAge. The default
 * constructor sets the bounds to 0 and 11 years and the input pattern to MM/yyyy. validate parses
 * the text, compares it with the parsed minBirthdate, then derives a whole-year age from the
 * current clock. Returning normally means the value passed.
 */
package birthdate;

import com.selvoro.obderix.connect.core.validators.birthdate.InvalidBirthdateException;
import com.selvoro.obderix.connect.core.validators.birthdate.MaxAgeBirthdateException;
import com.selvoro.obderix.connect.core.validators.birthdate.MinAgeBirthdateException;
import com.selvoro.obderix.connect.core.validators.birthdate.MinBirthdateException;
import com.selvoro.obderix.connect.core.validators.birthdate.RequiredBirthdateException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class BirthdateValidator {
    public final Integer minAge;
    public final Integer maxAge;
    @NotNull
    public final String minBirthdate;

    @NotNull
    public final SimpleDateFormat dateFormat;

    public BirthdateValidator() {
        this.minAge = Integer.valueOf(0);
        this.maxAge = Integer.valueOf(11);
        this.minBirthdate = "1900-01-01T00:00:00Z";
        this.dateFormat = new SimpleDateFormat("MM/yyyy", Locale.getDefault());
    }

    public void validate(@NotNull final String data) throws InvalidBirthdateException, MaxAgeBirthdateException, MinAgeBirthdateException, MinBirthdateException, RequiredBirthdateException, ParseException {
        // Empty text is reported as missing before any parsing is tried; a null string would throw
        // NullPointerException here instead.
        if (data.length() == 0) {
            throw new RequiredBirthdateException();
        }
        Date birthdate = null;
        try {
            // Non-lenient parsing makes an out-of-range month such as 13 fail instead of rolling
            // into the next year, and that failure becomes InvalidBirthdateException.
            dateFormat.setLenient(false);
            birthdate = dateFormat.parse(data);

        } catch (ParseException e) {
            throw new InvalidBirthdateException();
        }
        if (birthdate == null) {
            return;
        }
        final Calendar minBirthdateCalendar = Calendar.getInstance();
        // The Z in this pattern is quoted literal text, so minBirthdate is read in the default
        // time zone, the same zone used for the birth date; a ParseException from this line
        // reaches the caller.
        minBirthdateCalendar.setTime((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)).parse(minBirthdate));
        final Calendar yearOfBirthdateCalendar = Calendar.getInstance();
        yearOfBirthdateCalendar.setTime(birthdate);
        if (yearOfBirthdateCalendar.before(minBirthdateCalendar)) {
            throw new MinBirthdateException();
        }
        final Calendar calendarNow = Calendar.getInstance();
        final Calendar calendarOfBirthdate = Calendar.getInstance();
        calendarOfBirthdate.setTime(birthdate);
        // The birthday counts as passed once this year's month and day are reached.
        int age = calendarNow.get(Calendar.YEAR) - calendarOfBirthdate.get(Calendar.YEAR);
        // The pattern has no day field, so the birth day is always 1 and the day test never lowers
        // the age; only an earlier current month does. Born in month 5 of year Y and checked in
        // month 3 of year Y+11 gives 11 - 1 = 10.
        if (calendarNow.get(Calendar.MONTH) < calendarOfBirthdate.get(Calendar.MONTH)
                || (calendarNow.get(Calendar.MONTH) == calendarOfBirthdate.get(Calendar.MONTH)
                && calendarNow.get(Calendar.DAY_OF_MONTH) < calendarOfBirthdate.get(Calendar.DAY_OF_MONTH))) {
            age -= 1;
        }
        if (minAge != null && age < minAge.intValue()) {
            throw new MinAgeBirthdateException();
        }
        // With maxAge 11, a birth 12 full years back fails here, while exactly 11 years passes.
        if (maxAge != null && age > maxAge.intValue()) {
            throw new MaxAgeBirthdateException();
        }
    }
}
