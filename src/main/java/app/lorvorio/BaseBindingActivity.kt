/*
 * Base activity that builds its view binding with the constructor-given inflater during onCreate
 * and shows the binding's root as the content view.
 */
package app.lorvorio

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity

abstract class BaseBindingActivity(private val bindingInflater: (LayoutInflater) -> ViewBinding) : LoginRefreshBaseActivity() {

    protected lateinit var binding: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set only after super.onCreate, so subclasses must not read binding before this point.
        binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
    }
}
