/*
 * Display callbacks for the member-management screen: the family owner, the product list, leave
 * information, loading on and off, and a generic error.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.membermanagement;

import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo;
import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyOwner;
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.model.FamilyProductListItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FamilyMemberManagementView {

  void showOwner(@NotNull FamilyOwner familyOwner);

  /**
   * The family status string arrives in the same call as the product list, so an implementation
   * receives both at once.
   */
  void showProducts(@NotNull String familyStatus, @NotNull List<FamilyProductListItem> list);

  void showLeaveInfo(@NotNull FamilyMemberLeaveInfo familyMemberLeaveInfo);

  void showLoading();

  void hideLoading();

  void showError();

}
