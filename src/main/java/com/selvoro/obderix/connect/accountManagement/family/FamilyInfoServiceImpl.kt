/*
 * Declares a class with no constructor parameters, members or behavior.
 */
package com.selvoro.obderix.connect.accountManagement.family

class FamilyInfoServiceImpl
