/*
 * Checks a profile form's nickname, birthdate and gender, adding one exception per failed field to
 * errors and throwing ProfileFormValidationException if any were added. The errors list is public,
 * so the specific failures stay readable after the throw.
 */
package app.profile.form;

import birthdate.BirthdateValidator;

import com.selvoro.obderix.connect.core.validators.birthdate.MaxAgeBirthdateException;
import com.selvoro.obderix.connect.core.validators.birthdate.MinAgeBirthdateException;
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.Gender;
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.InvalidAgeKidBirthdateException;
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.InvalidBirthdateException;
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.NicknameInvalidContentException;
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.NicknameInvalidLengthException;
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.ProfileFormValidationException;
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.UnselectedGenderException;

import java.util.ArrayList;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class ProfileFormValidator {

    @NotNull
    public final String nickname;

    @NotNull
    public final String birthdate;

    @NotNull
    public final String gender;

    /**
     * Accumulates across calls: running validate twice adds the same errors again.
     */
    @NotNull
    public final ArrayList errors;

    @NotNull
    public final BirthdateValidator birthdateValidator;

    public final void validate() throws ProfileFormValidationException {
        // Lengths 2 to 30 are accepted; a 1-letter or 31-letter nickname fails here and its
        // content is then not checked.
        if (nickname.length() < 2 || nickname.length() > 30) {
            errors.add(new NicknameInvalidLengthException());
        } else if (!new Regex("[a-zA-Z.? ]*").matches(nickname)) {
            errors.add(new NicknameInvalidContentException());
        }
        // Any birthdate failure adds exactly one error; the age exceptions are caught before
        // Throwable, which takes every other failure.
        try {
            birthdateValidator.validate(birthdate);
        } catch (MaxAgeBirthdateException e) {
            errors.add(new InvalidAgeKidBirthdateException());
        } catch (MinAgeBirthdateException e) {
            errors.add(new InvalidAgeKidBirthdateException());
        } catch (Throwable e) {
            errors.add(new InvalidBirthdateException());
        }

        // A label that fromLabel cannot map yields null and counts as no gender selected.
        Gender label = Gender.Companion.fromLabel(gender);
        if (label == null) {
            errors.add(new UnselectedGenderException());
        }
        // Throws only after all three fields are checked, so every failure is recorded in one
        // pass.
        if (!errors.isEmpty()) {
            throw new ProfileFormValidationException();
        }
    }

    public ProfileFormValidator(@NotNull String nickname, @NotNull String birthdate, @NotNull String gender) {
        this.nickname = nickname;
        this.birthdate = birthdate;
        this.gender = gender;
        this.birthdateValidator = new BirthdateValidator();
        this.errors = new ArrayList();
    }
}
