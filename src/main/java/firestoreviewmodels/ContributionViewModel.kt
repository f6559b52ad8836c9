/*
 * As an androidx ViewModel it can outlive a recreated screen and keep the loaded list. It holds no
 * listener and starts no load itself.
 */
package firestoreviewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF

/**
 * The cloud contributions a screen shows (a member's or a purpose's); the screen fills it through
 * ContributionsLoader.
 */
class ContributionViewModel : ViewModel() {
    val contributionsLiveData = MutableLiveData<List<ContributionF>>()
}
