/*
 * Shows a map centered on coordinates passed in, lets the user pick a place and returns it to the
 * caller. The lbs extra is split into latitude and longitude; once the map reports it has loaded,
 * the project id is set and the map is centered one second later. The map's locationMsg callback
 * packs the pick into an IntentParam, sets it as the RESULT_OK "location" extra and closes the
 * screen. The position button asks LocationManger for a fix, which arrives through its LiveData
 * and recenters the map.
 */
package com.draroria.module_main.ui.activity

import android.app.Activity

import com.draroria.library_common.application.BaseApplication
import com.draroria.library_common.base.KBaseActivity
import com.draroria.library_common.base.KNoViewModel
import com.draroria.library_common.manager.UserManager
import com.draroria.module_main.R
import com.draroria.module_main.databinding.ActivityPickLocationBinding
import com.draroria.module_main.model.param.IntentParam
import com.example.map_library.LocationManger
import com.example.map_library.MapListener

import android.content.Intent

class PickLocationActivity: KBaseActivity<KNoViewModel, ActivityPickLocationBinding>() {
    private var lbs: String? = null
    private var param: IntentParam = IntentParam()
    override fun setLayoutId(): Int {
        return R.layout.activity_pick_location
    }

    override fun initView() {
        lbs = intent.getStringExtra("lbs")
        // The lbs extra must be present and in "lat,lng" form; "31.2,121.5" gives
        // ["31.2","121.5"], while any other number of parts skips the centering below.
        val latLng: Array<String> = lbs!!.split(",").toTypedArray()
        val binding=mBinding!!
        binding.mapView.setListener(object :MapListener{
            override fun onMapLoaded() {
                binding.mapView.setProjectId(UserManager.getInstance().getProjectId())
                binding.mapView.postDelayed({
                    if(latLng.size==2){
                        binding.mapView.setCenter(latLng[0].toDouble(), latLng[1].toDouble())
                    }
                }, 1000)

            }

            override fun onIconClick(lat: Double, lng: Double) {

            }

            override fun locationMsg(lat: String, lng: String, code: String, name: String) {
                // The picked point is stored in the same "lat,lng" form this screen receives, so
                // the caller can pass it back in unchanged.
                param.lbs = "$lat,$lng"
                param.regionCode = code
                param.regionName = name
                setResult(Activity.RESULT_OK, Intent().putExtra("location", param))
                finish()
            }

        })
        binding.ivPosition.setOnClickListener{
            LocationManger.getInstance().getLocation(BaseApplication.getInstance())
        }
        LocationManger.getInstance().getLocationLiveData().observe(this,{
            mBinding!!.mapView.setCenter(it.latitude, it.longitude)
        })
    }

}
