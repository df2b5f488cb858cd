/*
 * Gives chosen ProvisioningEnvironment constants small numbers for switch statements, built once
 * when the class loads.
 */
package app.provisioning.mapping;

import com.selvoro.obderix.connect.externaluseragentauth.provision.ProvisioningEnvironment;

// Maps ProvisioningEnvironment ordinals to switch case numbers
public final class ProvisioningEnvironmentMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Sized by the enum's constant count; LOGIN, GSATMULTI and ALF get 1, 2 and 3, and any other
      // constant keeps Java's default of 0.
      int[] mapping = new int[ProvisioningEnvironment.values().length];
      mapping[ProvisioningEnvironment.LOGIN.ordinal()] = 1;
      mapping[ProvisioningEnvironment.GSATMULTI.ordinal()] = 2;
      mapping[ProvisioningEnvironment.ALF.ordinal()] = 3;
      $EnumSwitchMapping$0 = mapping;
   }
}
