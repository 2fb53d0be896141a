package app.lorvorio

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity

/**
 * Typed form of [BaseBindingActivity]: the screen's own ViewBinding class, made by the inflate
 * function the screen passes, is set as the content view in onCreate.
 */
abstract class BaseActivity<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) : LoginRefreshBaseActivity() {

    /**
     * Reading binding before onCreate throws, because it is lateinit.
     */
    protected lateinit var binding: VB

    fun requireBinding(): VB = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView so that its root view becomes the content.
        binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
    }
}
