/*
 * Runs the customer-support form: the user picks a subject, enters an email and a message, ticks a
 * consent box, may attach one file, and the screen emits a PostSupportRequestEvent with a
 * multipart file part. The view model is fed events through accept, and its CustomerSupportModel
 * comes back through render. Operation type 1 fills the subject spinner, and picking a subject
 * triggers a limit check. Type 56 then sets limitCheck and maxsizes, which the upload and Send
 * gates need. The flags limitCheck, fileUploadTypeCheck and nextPosition are shared by the
 * validators, the file-picking callbacks and updateButtonState, which recomputes whether Send is
 * enabled after each change.
 */
package com.melremex.vxstream.mobile.view.helps.support

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.model.entity.SupportTicket
import com.melremex.vxstream.common.model.entity.SupportTicketRequest
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.viewEntity.CustomerSupportModel
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.rx.TextViewTextChangedInitialObservable
import com.melremex.vxstream.mobile.common.staticWebPpages.StaticWebPages
import com.melremex.vxstream.mobile.databinding.ActivityCustomerSupportBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.LoadSupportLimitCheckEvent
import com.melremex.vxstream.mobile.model.event.LoadSupportSubjectEvent
import com.melremex.vxstream.mobile.model.event.PostSupportRequestEvent
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.showError
import com.melremex.vxstream.mobile.view.dialog.SupportDialogFragment
import com.melremex.vxstream.mobile.view.setting.browser.InAppBrowserActivity
import com.melremex.vxstream.mobile.wm.CustomerSupportActivityViewModel

import io.reactivex.Observable

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * The (LayoutInflater) -> ViewBinding function type is implemented by delegating to the generated
 * binding's inflate reference, so the activity can itself be invoked with an inflater to build its
 * view binding.
 */
class CustomerSupportActivity : AbsNetworkAwareActivity<CustomerSupportModel, CustomerSupportActivityViewModel, ActivityCustomerSupportBinding>(),CustomerSupportActivtiyView,
    (LayoutInflater) -> ViewBinding by ActivityCustomerSupportBinding::inflate {


    /**
     * The injected current user; setUp reads its email to prefill the email field.
     */
    @Inject lateinit var activeUser: Variable<User>
    /**
     * The subject list shared with the view model's side. It is filled once, by the private
     * render, and spinner position p maps to dataSet[p - 1].
     */
    @Inject lateinit var dataSet: ObservableList<SupportTicket>
    /**
     * The absolute path of the cache copy made by getPath. Send attaches a file only when this is
     * non-blank.
     */
    var filePath: String? = null
    private var selectedFileName:String? = null
    /**
     * The dataSet index of the spinner choice. The placeholder row yields -1, so any value from 0
     * upward names a real subject.
     */
    private var nextPosition= 0
    var selectedFileUri: Uri? = null
    /**
     * Becomes true only when the view model reports operation 56 for the chosen subject, and false
     * on a limit-check failure. Both the upload icon and Send require it.
     */
    var limitCheck:Boolean=false
    /**
     * The request codes are matched in onRequestPermissionsResult and onActivityResult to tell
     * these two flows apart from other results.
     */
    private val PERMISSION_CODE = 1000
    private val PICK_FILE_REQUEST_CODE = 101
    private var locationLatitude = 0.0
    private var locationLongitude = 0.0
    private var selectedPosition: Int = -1
    /**
     * The size ceiling compared against OpenableColumns.SIZE. It stays 0 until operation 56
     * supplies fileFormats[2].maxSize, so before that any non-empty file fails the size check.
     */
    var maxsizes:Long = 0
    /**
     * Cleared by isSupportedFileFormat and by an oversize result, and set back by a successful
     * pick or by the clear handler. While it is false, Send stays disabled.
     */
    var fileUploadTypeCheck = true
    /**
     * On API 33 and above, the granular media read permissions are requested; below that, the
     * storage pair is requested. checkPermissions requires every entry to be granted.
     */
    var permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO")
    } else {
        arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    }

    override val layoutRes: Int get() = R.layout.activity_customer_support

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Send starts disabled with the empty-state drawable until updateButtonState sees every
        // condition met.
        binding.btnSend.background = ContextCompat.getDrawable(this , R.drawable.ic_empty_response_button)
        binding.btnSend.isEnabled = false
        binding.etEmail.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // Revalidating after each edit keeps the error styling and the Send state in step with
            // the field contents.
            override fun afterTextChanged(s: Editable?) {
                validateEmail()
                updateButtonState()
            }
        })
        binding.etMessage.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                validateMessage()
                updateButtonState()

            }

        })
        // Only the checked case recolours the label. Unchecking leaves the colour as is but still
        // disables Send through updateButtonState.
        binding.chckGpdr.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.chckGpdr.setTextColor(ContextCompat.getColor(this , R.color.secondary_Base))
            }
            updateButtonState()
        }
    }
    override fun setUp(state: Bundle?) {
        // Connectivity is checked once here; the form stays hidden if no Wi-Fi, cellular or
        // Ethernet transport is active at setup.
        if (!isInternetAvailable(this)) {
            binding.containerLayout.visibility = View.GONE
        } else {
            binding.containerLayout.visibility = View.VISIBLE
        }
        binding.txtGpdrDesc.setOnClickListener {
            resolveActivity(InAppBrowserActivity::class.java, Bundle().apply {
                putString("bundle.args.title", "str_customer_support".toLocalized())
                putString("bundle.args.url", StaticWebPages.getSupportGdprUrl())
            })
        }
        // Colours the first occurrence of the localized keyword inside the consent sentence. For
        // example, a keyword found at index 13 with length 4 is spanned over 13 to 17. If the
        // keyword is absent, the text is shown uncoloured.
        val text = "str_customer_gpdr_permisson".toLocalized()
        val gdprData = "translated_gdpr_keyword".toLocalized()
        val spannableString = SpannableString(text)
        val Data = text.indexOf(gdprData)
        if (Data != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.camel)),
                Data,
                Data + gdprData.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.txtGpdrDesc.text = spannableString
        binding.etEmail.setText(activeUser.value.email)
        // The last GPS fix is read only when both fine and coarse location are granted. Otherwise,
        // or with no cached fix, 0.0 and 0.0 are what the ticket later carries.
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val location = if (checkLocationPermission()) {
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } else {
            null
        }
        locationLatitude = location?.latitude ?: 0.0
        locationLongitude = location?.longitude ?: 0.0
        binding.txtTitle.text = "str_customer_title".toLocalized()
        binding.txtEmail.text = "str_customer_mail".toLocalized()
        binding.txtSubject.text = "str_customer_subject".toLocalized()
        binding.txtMessage.text = "str_customer_message".toLocalized()
        binding.txtDocument.text = "str_customer_document".toLocalized()
        binding.etUploadFile.setText("str_customer_upload_file".toLocalized())
        binding.txtDocumentDesc.text = "str_customer_upload_desc".toLocalized()
        binding.btnSend.text = "str_customer_send".toLocalized()
        binding.txtFileMaxsize.text = "str_file_size".toLocalized()
        binding.txtMinThreeChar.text = "str_min_three_char".toLocalized()
        binding.validMailResponse.text = "str_valid_mail_response".toLocalized()
        binding.txtSelectSubjectRepsonse.text = "str_valid_mail_response".toLocalized()
    }
    override fun attach() {
        super.attach()
        // The picker opens only after a subject passed its limit check. Otherwise the size label
        // is reused in red as a prompt to select a subject.
        disposeBag += bindUploadaFileEvent().subscribe {
            val selectedItem = binding.select.selectedItem.toString()
            if (selectedItem == "str_select_subject".toLocalized() || !limitCheck) {
                binding.txtFileMaxsize.visibility = View.VISIBLE
                binding.txtFileMaxsize.setTextColor(Color.RED)
                binding.txtFileMaxsize.text = "str_select_subject".toLocalized()
            } else {
                binding.txtFileMaxsize.visibility = View.GONE
                binding.txtDocumentDesc.visibility = View.VISIBLE
                // Without every entry of permissions granted, the picker is deferred to
                // onRequestPermissionsResult, which opens it once the user grants them.
                if (!checkPermissions()) {
                    requestRuntimePermissions()
                } else {
                    startFilePicker()
                }
            }
        }
        // Resets all attachment state and sets fileUploadTypeCheck back to true. onActivityResult
        // triggers this same handler via performClick to drop a rejected file.
        disposeBag += bindClearUploadFileEvent().subscribe {
            selectedFileUri = null
            filePath=null
            selectedFileName=null
            binding.etUploadFile.setText("str_customer_upload_file".toLocalized())
            binding.icUploadFileClear.visibility = View.GONE
            binding.icUploadFile.visibility = View.VISIBLE
            fileUploadTypeCheck = true
            updateButtonState()
        }
        disposeBag += bindNavigationBackEvent().subscribe  {
            finish()
        }
        // Each valid Send click becomes a PostSupportRequestEvent forwarded to the view model
        // through accept. Results arrive back through storage() and render.
        disposeBag += sendCustomerSupportEvent().subscribe(::accept)
        disposeBag += viewModel.storage().subscribe(::render)
        checkIfInitialLoadNeeded()
    }

    /**
     * The subject list is requested only when dataSet is still empty, so reattaching reuses what
     * was already loaded.
     */
    override fun loadIfNeeded() {
        if (dataSet.isEmpty()) {
            accept(LoadSupportSubjectEvent())
        }
        InfoSnackbar.clearSnackbars()
    }
    override fun render(model: CustomerSupportModel) {
        when (model.state) {
            is Idle -> {

            }
            is Operation -> {
                when ((model.state as Operation).type) {
                    // subject list loaded
                    1 -> {
                        // The list is shown only when the model carries no ticketData. The private
                        // render also ignores reloads once dataSet has entries.
                        if (model.ticketData == null) render(model.data, (model.state as Operation).initialState)
                        updateButtonState()
                    }
                    // support request sent
                    57 -> {
                        // The success dialog appears only for a non-initial state, so a replayed
                        // initial model does not reopen it.
                        if (!(model.state as Operation).initialState) showSupportDialog (model.message, true)
                    }
                    // limit check for the selected subject passed
                    56 -> {
                        limitCheck=true
                        binding.txtSelectSubjectRepsonse.visibility = View.GONE
                        binding.txtSubject.setTextColor(Color.WHITE)
                        // The upload size limit comes from the third entry of fileFormats. If the
                        // list has fewer than three entries or is null, maxsizes keeps its
                        // previous value.
                        model.ticketData?.fileFormats?.get(2)?.let { format2 ->
                            maxsizes = format2.maxSize
                        }
                        updateButtonState()
                    }

                    else -> {}
                }
            }
            is Failure -> {
                when ((model.state as Failure).error) {
                    is CustomerSupportLimitCheckException -> {
                        limitCheck = false
                        binding.txtSelectSubjectRepsonse.visibility =View.VISIBLE
                        binding.txtSelectSubjectRepsonse.text = (model.state as Failure).error.message ?: ""
                        binding.txtSubject.setTextColor(Color.RED)
                        updateButtonState()
                    }
                    else -> showError((model.state as Failure).error)
                }
            }
        }
    }
    /**
     * Each click is re-validated at send time. An empty Observable swallows the click, so no event
     * reaches accept.
     */
    override fun sendCustomerSupportEvent(): Observable<PostSupportRequestEvent> {
        return binding.btnSend.clicks()
            .flatMap {
                val tChoose = dataSet[nextPosition].subject
                val message = binding.etMessage.text.toString()
                val email = binding.etEmail.text.toString()


                if (!areFieldsValid(email, message, tChoose)) {
                    return@flatMap Observable.empty()
                }


                val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // The connection type is taken from the legacy NetworkInfo typeName, and the
                // language from the default Locale's language code.
                val networkInfo = connectivityManager.activeNetworkInfo
                val language = Locale.getDefault().language.toString()
                val networkType = networkInfo?.typeName.toString()

                val requestData = SupportTicketRequest(
                    ticketMessage = message,
                    ticketEmail = email,
                    ticketSubject = tChoose,
                    locationLatitude = locationLatitude,
                    locationLongitude = locationLongitude,
                    deviceConnectionType = networkType,
                    deviceLanguage = language
                )

                // There are three outcomes. A picked file within the size limit with a non-blank
                // copy path is attached. A picked, in-limit file without a path sends nothing. No
                // file, or a file failing this re-check, goes on to the empty part below.
                if (selectedFileUri != null && isFileSizeWithinLimit(selectedFileUri!!)) {
                    val path = filePath
                    if (!path.isNullOrBlank()) {
                        return@flatMap Observable.just(PostSupportRequestEvent(requestData, getMedia(path)))
                    }
                    return@flatMap Observable.empty()
                }

                // no attachment: send an empty file part
                Observable.just(PostSupportRequestEvent(requestData,
                    MultipartBody.Part.createFormData("file", "", RequestBody.create(null, ""))))
            }
    }
    /**
     * The field passes only if it matches Patterns.EMAIL_ADDRESS after trimming and
     * isDomainComplete also accepts it. Either failure turns the label, icon, tint and hint to the
     * error state.
     */
    private fun validateEmail() {
        val email = binding.etEmail.text.toString().trim()
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches() && isDomainComplete(email)) {
            binding.txtEmail.setTextColor(Color.WHITE)
            binding.icErrorMail.visibility = View.GONE
            binding.etEmail.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            binding.validMailResponse.visibility = View.GONE
        } else {
            binding.txtEmail.setTextColor(Color.RED)
            binding.icErrorMail.visibility = View.VISIBLE
            binding.etEmail.backgroundTintList = ColorStateList.valueOf(Color.RED)
            binding.validMailResponse.visibility = View.VISIBLE
        }
        updateButtonState()
    }

    private fun isDomainComplete(email: String): Boolean {

        val atIndex = email.split("@")
        if (atIndex.size != 2) return false
        val domain = atIndex[1]
        if (!domain.contains(".")) return false
        val domainParts = domain.split(".")
        return domainParts.last().length >= 2
    }
    private fun validateMessage() {
        val message = binding.etMessage.text.toString()
        // Length counts whitespace, so " a " passes because it is not blank and has three
        // characters, while "ab" and "   " fail.
        if (message.isNotBlank() && message.length >= 3) {
            binding.txtMessage.setTextColor(Color.WHITE)
            binding.icErrorMessage.visibility = View.GONE
            binding.etMessage.setBackground(ContextCompat.getDrawable(this , R.drawable.bg_radius_border_support))
            binding.txtMinThreeChar.visibility = View.GONE
        } else {
            binding.txtMessage.setTextColor(Color.RED)
            binding.icErrorMessage.visibility = View.VISIBLE
            binding.etMessage.setBackground(ContextCompat.getDrawable(this , R.drawable.bg_radius_error_support))
            binding.txtMinThreeChar.visibility = View.VISIBLE
        }
    }
    /**
     * This is the click-time check. Unlike updateButtonState, it skips isDomainComplete and
     * compares the subject text against the localized placeholder rather than testing
     * nextPosition.
     */
    private fun areFieldsValid(email: String, message: String, subject: String): Boolean {
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        val isMessageValid = message.isNotBlank() && message.length >= 3
        val isSubjectSelected = subject != "str_select_subject".toLocalized()
        val isGdprAccepted = binding.chckGpdr.isChecked
        return isEmailValid && isMessageValid && isGdprAccepted && isSubjectSelected
    }
    /**
     * This is the single place that enables Send. It needs a valid email and domain, a message of
     * at least 3 characters, a subject index of 0 or more, the consent box ticked, limitCheck true
     * and fileUploadTypeCheck true.
     */
    private fun updateButtonState() {
        val email = binding.etEmail.text.toString()
        val message = binding.etMessage.text.toString()
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches() && isDomainComplete(email)
        val isMessageValid = message.isNotBlank() && message.length >= 3
        val isSubjectSelected = nextPosition>-1
        val isGdprAccepted = binding.chckGpdr.isChecked


        if (isEmailValid && isMessageValid && isGdprAccepted && isSubjectSelected && limitCheck && fileUploadTypeCheck) {
            binding.btnSend.isEnabled = true
            binding.btnSend.background = ContextCompat.getDrawable(this , R.drawable.ic_normal_button_new)
        } else {
            binding.btnSend.isEnabled = false
            binding.btnSend.background = ContextCompat.getDrawable(this , R.drawable.ic_empty_response_button)

        }
    }
    override fun bindNavigationBackEvent(): Observable<Boolean> = binding.viewToolbar.navigationClicks().map{ true}
    override fun bindUploadaFileEvent(): Observable<Boolean> = binding.icUploadFile.clicks().map{ true}
    override fun bindFullEmail(): Observable<CharSequence> = TextViewTextChangedInitialObservable(binding.etEmail)
    override fun bindMessageChange(): Observable<CharSequence> = TextViewTextChangedInitialObservable(binding.etMessage)
    override fun bindClearUploadFileEvent(): Observable<Boolean> = binding.icUploadFileClear.clicks().map{ true}

    /**
     * The dialog cannot be dismissed by back or an outside tap, and its positive button closes the
     * activity.
     */
    private fun showSupportDialog(message: String? = null, IsSucess: Boolean){
        val dialogFragment = SupportDialogFragment.newInstance(message ?: "", IsSucess)

        dialogFragment.isCancelable = false

        dialogFragment.setMessage(message ?: "")

        dialogFragment.show(supportFragmentManager, "SupportDialogFragment")
        // Executing the pending transaction right away makes the fragment's dialog exist, so its
        // window background can be set on the next line.
        supportFragmentManager.executePendingTransactions()
        dialogFragment.dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_bg)

        dialogFragment.setDialogListener(object :
            SupportDialogFragment.SupportDialogListener {
            override fun onPositiveButtonClicked() {
                finish()
            }
        })
    }
    /**
     * dataSet is filled only from an empty state, which keeps repeated type-1 renders from
     * duplicating subjects in the spinner.
     */
    private fun render(data: List<SupportTicket>, initialState: Boolean) {
        if (data.isNotEmpty() && dataSet.isEmpty()) {
            dataSet.addAll(data)
            loadSpinnerDataSubject()
         }
    }
    private fun loadSpinnerDataSubject() {
        val adapterWithDefault = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mutableListOf())
        adapterWithDefault.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The localized placeholder sits at position 0 ahead of the subject titles, which is why
        // selections are shifted down by one.
        val items = mutableListOf("str_select_subject".toLocalized())
        items.addAll(dataSet.map { it.title })
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.select.adapter = adapter
        adapter.notifyDataSetChanged()

        binding.select.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
             override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // For example, position 3 gives nextPosition 2 and a limit check for
                // dataSet[2].subject. Position 0, the placeholder, gives -1 and sends no check.
                nextPosition= position-1
                if(nextPosition in 0 until dataSet.size) {
                    val subject =dataSet[nextPosition].subject
                     accept(LoadSupportLimitCheckEvent(subject))
                }
                 updateButtonState()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

              }
        }


    }

    private fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
    /**
     * Returns false at the first entry not granted, so a single denial is enough to trigger a new
     * request.
     */
    private fun checkPermissions(): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
    private fun startFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
        }
        startActivityForResult(intent, PICK_FILE_REQUEST_CODE)
     }
    private fun requestRuntimePermissions() {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_CODE)
    }
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_CODE) {
            // The picker opens only when every requested permission is granted.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                startFilePicker()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[0])) {
                val intent = Intent().apply {
                    action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = android.net.Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or any other request code, leaves the current attachment untouched.
        if (requestCode == PICK_FILE_REQUEST_CODE && resultCode == RESULT_OK) {
            selectedFileUri = data?.data
            if (selectedFileUri != null) {
                selectedFileName = getFileName(selectedFileUri)
                val extension = selectedFileName?.let { getFileExtension(it) }
                // A missing or unlisted extension shows the format message and drops the file
                // through the clear handler.
                if (extension == null || !isSupportedFileFormat(extension)) {
                    binding.txtFileMaxsize.visibility = View.VISIBLE
                    binding.txtFileMaxsize.setTextColor(ContextCompat.getColor(this ,R.color.marigold))
                    binding.txtFileMaxsize.text = "str_format_type".toLocalized()
                    // A rejected file is dropped as the clear icon drops it, so Send is not held disabled.
                    binding.icUploadFileClear.performClick()
                    return
                }

                // The content is copied into the cache so that getMedia can later build the
                // multipart body from a real File path.
                filePath = selectedFileUri?.let { getPath(this, it) }

                // isSupportedFileFormat has just cleared fileUploadTypeCheck, so it is set back to
                // true only here, when both the copy and the size check succeed.
                if (filePath != null && isFileSizeWithinLimit(selectedFileUri!!)) {
                    fileUploadTypeCheck = true
                    binding.etUploadFile.setText(selectedFileName)
                    binding.icUploadFileClear.visibility = View.VISIBLE
                    binding.icUploadFile.visibility = View.GONE
                    binding.txtFileMaxsize.visibility = View.GONE
                    updateButtonState()
                } else {
                    binding.txtFileMaxsize.visibility = View.VISIBLE
                    binding.txtFileMaxsize.setTextColor(ContextCompat.getColor(this ,R.color.marigold))
                    binding.txtFileMaxsize.text = "str_file_size".toLocalized()
                    // The clear handler resets the attachment state, but it leaves this size
                    // message visible.
                    binding.icUploadFileClear.performClick()
                }
            } else {
                binding.txtFileMaxsize.visibility = View.VISIBLE
                binding.txtFileMaxsize.text = "str_select_subject".toLocalized()
            }
        }
    }
    /**
     * Takes the text after the last dot, lowercased: "Report.PDF" gives "pdf", and a name without
     * a dot gives an empty extension, which isSupportedFileFormat rejects.
     */
    private fun getFileExtension(fileName: String): String {
        val dotIndex = fileName.lastIndexOf('.')
        return if (dotIndex != -1) fileName.substring(dotIndex + 1).lowercase(Locale.getDefault()) else ""
    }
    /**
     * Besides answering, every call clears fileUploadTypeCheck and refreshes Send. The flag stays
     * false until a later step in onActivityResult or the clear handler sets it back.
     */
    private fun isSupportedFileFormat(extension: String): Boolean {
        val supportedFormats = setOf("mp4","jpg","txt","png", "doc", "jpeg", "pdf")
        fileUploadTypeCheck = false
        updateButtonState()
        return supportedFormats.contains(extension)
    }
    /**
     * Prefers the provider's DISPLAY_NAME for content URIs, then falls back to the segment after
     * the last slash of the URI path.
     */
    private fun getFileName(uri: Uri?): String? {
        var fileName: String? = null
        if (uri != null) {
            val scheme = uri.scheme
            if (scheme == "content") {
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        fileName = cursor.getString(columnIndex)
                    }
                }
            }
            if (fileName == null) {
                fileName = uri.path
                val cut = fileName?.lastIndexOf('/') ?: -1
                if (cut != -1) {
                    fileName = fileName?.substring(cut + 1)
                }
            }
        }
        return fileName
    }
    /**
     * Returns false when the provider gives no cursor or no row; a size above maxsizes also clears
     * fileUploadTypeCheck, which keeps Send disabled until the file is cleared.
     */
    private fun isFileSizeWithinLimit(uri: Uri): Boolean {
        val contentResolver = contentResolver
        // Reads the provider's SIZE column from the first row and compares it against maxsizes.
        // For example, with maxsizes 5000000, a 6000000 file fails and 5000000 passes.
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (cursor.moveToFirst()) {
                val fileSize = cursor.getLong(sizeIndex)
                if (fileSize > maxsizes) {
                    fileUploadTypeCheck = false
                    updateButtonState()
                    return false
                }
                return true
            }
        }
        return false
    }

    fun getPath(context: Context, uri: Uri): String? {
        // This receiver-form call resolves to the Context extension below, not the private
        // getFileName above. A null name aborts the copy.
        val fileName = context.getFileName(uri) ?: return null
        val file = context.contentResolver.getFileFromUri(uri, context.cacheDir, fileName)
        return file?.absolutePath
    }

    fun Context.getFileName(uri: Uri): String? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> getContentFileName(this, uri)
            else -> uri.path?.let(::File)?.name
        }
    }

    @SuppressLint("Range")
    private fun ContentResolver.getFileFromUri(uri: Uri, directory: File, fileName: String): File? {
        // Reducing fileName to its last path component and checking the canonical parent keep the
        // copy directly inside the given directory. Otherwise null is returned and no file is
        // written.
        val file = File(directory, File(fileName).name)
        if (file.canonicalFile.parentFile != directory.canonicalFile) return null
        // Any earlier copy with the same name is replaced rather than appended to.
        if (file.exists()) file.delete()
        file.createNewFile()

        FileOutputStream(file).use { output ->
            val inputStream: InputStream? = openInputStream(uri)

            // A provider that returns no stream leaves an empty file, and its path is still
            // returned.
            inputStream?.use { input ->
                input.copyTo(output)
            }
        }

        file.deleteOnExit()
        return file
    }

   @SuppressLint("Range")
   private fun getContentFileName(context: Context, uri: Uri) = runCatching {
        context.contentResolver.query(uri, null, null, null, null)?.use {
            it.moveToFirst()
            val columnIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            it.getString(columnIndex)
        }
    }.getOrNull()

    /**
     * The MIME type is looked up from the extension. An unknown extension gives a null media type,
     * and the part still uses the "file" field name like the empty part.
     */
    fun getMedia(filePath: String): MultipartBody.Part {
        val file = File(filePath)
        val fileExtension = file.extension
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        val mediaType = mimeType?.toMediaType()
        val requestFile = file.asRequestBody(mediaType)
        return MultipartBody.Part.createFormData("file", file.name, requestFile)
     }
    /**
     * Returns false when there is no active network or no capabilities, and true only for Wi-Fi,
     * cellular or Ethernet transports.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false

        return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

}
