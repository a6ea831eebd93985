/*
 * Hosts the tasbih screen. It inflates its layout, tints the status bar and places a
 * TasbihFragment in the container. The base-class hooks are stubbed out: they do no loading and no
 * constraint handling, return -1 for both layout ids and observe no connection constraints.
 */
package com.melremex.vxstream.mobile.mvvm.tasbih.view

import android.os.Bundle
import androidx.fragment.app.commit
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivityTasbihBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmActivity

class TasbihActivity : BaseMvvmActivity() {

    private lateinit var binding: ActivityTasbihBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTasbihBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(R.color.primary_base)

        // Only on first creation; on recreation the restored TasbihFragment
        // is kept as it is.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, TasbihFragment())
            }
        }
    }

    override fun loadIfNeeded() {}

    override fun constraintsNotMatched() {}

    override fun getViewProxyLayoutId(): Int {
        return -1
    }

    override fun getNoInternetLayoutId(): Int {
        return -1
    }

    override fun getObservableConnectionConstraints(): Boolean =
        false

}
