package com.selvoro.obderix.connect.mobile.accountManagement

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvoro.obderix.connect.mobile.R

/**
 * The account management host: its screens (sessions, change password, associated providers, the
 * family's) are destinations of R.xml.account_management (a navigation graph: aapt v1 has no navigation type) in nav_host_fragment, where their
 * own navigation calls look for them. The graph starts at the account home.
 */
class AccountManagementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_management)
    }
}
