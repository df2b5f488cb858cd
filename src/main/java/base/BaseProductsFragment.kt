package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.obderix.connect.mobile.R
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.list.FamilyProductListAdapter
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.model.FamilyProductListItem

/**
 * A family's products screen (the owner's and the member's): the products its caller passes as
 * "familyProductsExtra", under the title each screen gives. Written from its two screens and their
 * callers (the first commit lacks it).
 */
abstract class BaseProductsFragment : Fragment() {

    abstract fun screenTitle(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_family_products, container, false).apply {
            findViewById<AppCompatTextView>(R.id.tv_products_title).text = screenTitle()
            findViewById<RecyclerView>(R.id.rv_products).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = FamilyProductListAdapter(
                    arguments?.getParcelableArrayList<FamilyProductListItem>("familyProductsExtra") ?: arrayListOf(),
                    viewLifecycleOwner.lifecycleScope
                )
            }
        }
}
