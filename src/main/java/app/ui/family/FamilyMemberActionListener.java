/*
 * Callback contract a family member row implements to fill itself from a FamilyMemberItem; the
 * adapter picks one of the two methods per bind.
 */
package app.ui.family;

import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem;

import org.jetbrains.annotations.NotNull;

public interface FamilyMemberActionListener {

    public void bindWithName(@NotNull FamilyMemberItem member);

    public void bindWithEmail(@NotNull FamilyMemberItem member);

}
