package multicontentstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.auth.User2
import com.selvoro.cartolafc.multicontent.controller.ItemsRepository

/**
 * What the multi-content screen shows once its user is known: the ad targeting for that user.
 */
class MultiContentItems(val adTargeting: HashMap<String, String>)

/**
 * The multi-content screen's items: the controller loads them for the signed-in user, and the
 * activity observes them to add its fragment.
 */
class MultiContentItemsStateHolder : ItemsRepository {

    private val mutableItems = MutableLiveData<MultiContentItems>()
    val items: LiveData<MultiContentItems> = mutableItems

    // Called from the controller's coroutine, so the value is posted to the main thread.
    override fun loadItems(user: User2) {
        mutableItems.postValue(MultiContentItems(hashMapOf("obderix" to user.obdeRix)))
    }
}
