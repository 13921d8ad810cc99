/*
 * Shows a map with a bottom-sheet list of projects and turns a location on that map into the start
 * of a report. The steps are chained through the view model: a location callback fills the shared
 * param and asks for an area check, a positive check requests the receiving organisations, and a
 * non-empty organisation list opens ReportAndSavedActivity with that same param. A project must be
 * selected first, and the first loaded project serves as the default.
 */
package com.draroria.module_main.ui.fragment


import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.application.BaseApplication
import com.draroria.library_common.base.KBaseFragment
import com.draroria.library_common.manager.UserManager
import com.draroria.library_common.utils.device.LocationPresenter
import com.draroria.module_main.R
import com.draroria.module_main.adapter.ProjectAdapter
import com.draroria.module_main.databinding.FragmentHomeBinding
import com.draroria.module_main.model.bean.Project
import com.draroria.module_main.model.param.IntentParam
import com.draroria.module_main.ui.activity.ReportAndSavedActivity
import com.draroria.module_main.viewmodel.HomeViewModel
import com.example.map_library.LocationManger
import com.example.map_library.MapListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HomeFragment : KBaseFragment<HomeViewModel, FragmentHomeBinding>() {

    private val mAdapter by lazy { ProjectAdapter() }
    /**
     * Set in initView from the bottom sheet view; item clicks collapse the sheet through it, so it
     * must not be read before initView runs.
     */
    private var behavior: BottomSheetBehavior<*>? = null
    /**
     * Selected project; while it is null a location result only shows a toast and stops the chain.
     */
    private var projectInfo: Project? = null
    /**
     * One instance is reused across the location, area and organisation steps, so the activity
     * launched at the end receives the values written by the latest location callback.
     */
    private var param: IntentParam = IntentParam()

    override fun setLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        LocationPresenter.getInstance().init(context)
        mBinding!!.let {
            behavior = BottomSheetBehavior.from(it.bottomSheet)
            it.recyclerview.adapter = mAdapter
            it.mapView.setListener(object : MapListener {
                override fun onMapLoaded() {}

                // Copies the location and the selected project into param; lat "1.2" and lng "3.4"
                // give lbs "1.2,3.4".
                override fun locationMsg(lat: String?, lng: String?, regionCode: String?, regionName: String?) {
                    if (projectInfo != null) {
                        param.lbs = "$lat,$lng"
                        param.regionCode = regionCode
                        param.regionName = regionName
                        param.project = projectInfo!!.id
                        param.projectName = projectInfo!!.name
                        // The area check runs only when a region code arrived; with a null code
                        // the chain ends here without any message.
                        param.regionCode?.let { code -> viewModel.getArea(code, param.project!!) }
                    } else {
                        viewModel.defUI.toastEvent.value = "无项目信息"
                    }

                }

                override fun onIconClick(lat: Double, lng: Double) {}
            })
            it.ivPosition.setOnClickListener {
                // Requests every permission that getPermissions returns; a location request starts
                // only once all of them are granted, and a denial is only logged.
                PermissionUtils.permission(*PermissionUtils.getPermissions().toTypedArray())
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: MutableList<String>) {
                            LogUtils.eTag("====granted==>", granted.toString())
                            LocationManger.getInstance().getLocation(BaseApplication.getInstance())
                        }

                        override fun onDenied(forever: MutableList<String>, denied: MutableList<String>) {
                            LogUtils.eTag("===denied===>", denied.toString())
                        }

                    })
                    .request()
            }
        }
        viewModel.let {
            it.getProjectList()
            // The first project becomes the default selection, so a location result can go on
            // without the user picking one; an empty list leaves projectInfo as it was.
            it.projectLiveData.observe(this, Observer {
                mAdapter.setNewInstance(it as MutableList<Project>?)
                if (it.size > 0) {
                    projectInfo = it[0]
                    setProject(it[0])
                } else {
                    mBinding!!.tvTitle.text = "无项目信息"
                }
            })

            // True means the location lies inside the reportable area, and organisations are then
            // fetched for the same region and project.
            it.areaLiveData.observe(this) {
                if (it) {
                    param.regionCode?.let { code -> viewModel.getReceiptOrgs(code, "发起", param.project!!) }
                } else {
                    ToastUtils.showShort("超出上报范围")
                }
            }

            // The report screen opens only when at least one receiving organisation is configured.
            it.orgLiveData.observe(this) {
                if (it.size > 0) {
                    ReportAndSavedActivity.start(requireContext(), param)
                } else {
                    ToastUtils.showShort("未配置受理单位")
                }
            }
        }
        // Picking a project updates the title, the map and the stored project id, then collapses
        // the sheet so the map is visible again.
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            setProject(baseQuickAdapter.data[i] as Project)
            projectInfo = baseQuickAdapter.data[i] as Project
            behavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // The map recentres on each new location fix, including fixes requested by the position
        // button.
        LocationManger.getInstance().locationLiveData.observe(this, Observer {
            mBinding!!.mapView.setCenter(it.latitude, it.longitude)
        })
    }

    /**
     * Keeps the title, the map's project and the UserManager project id in step; callers set
     * projectInfo themselves.
     */
    fun setProject(data: Project) {
        mBinding!!.tvTitle.text = data.name
        mBinding!!.mapView.setProjectId(data.id)
        UserManager.getInstance().setProjectId(data.id)
    }
}
