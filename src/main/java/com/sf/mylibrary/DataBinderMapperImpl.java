/*
 * Maps this module's 123 layout resource ids and view tag strings to data-binding objects. A
 * static SparseIntArray turns each R.layout id into a dense local id from 1 to 123. getDataBinder
 * uses that id, requires the root view's tag to equal the string fixed for that layout, and hands
 * off to one of three builder methods chosen by local-id range; the builder constructs the binding
 * class paired with that layout. getLayoutId does the reverse, from a tag string back to an
 * R.layout id, through a HashMap built on first use. A second getDataBinder overload takes an
 * array of views and serves only the layout_dispatch_task layout.
 */
package com.sf.mylibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.binding.AboutBinding;
import com.sf.mylibrary.binding.CameraBinding;
import com.sf.mylibrary.binding.PrintSettingBinding;
import com.sf.mylibrary.binding.OrderDetailBinding;
import com.sf.mylibrary.binding.DispatchListBinding;
import com.sf.mylibrary.binding.OperationBinding;
import com.sf.mylibrary.binding.ScanStatusBinding;
import com.sf.mylibrary.binding.PrintDialogBinding;
import com.sf.mylibrary.binding.WaybillDialogBinding;
import com.sf.mylibrary.binding.OperationItemBinding;
import com.sf.mylibrary.binding.RecordListBinding;
import com.sf.mylibrary.binding.ConfirmDialogBinding;
import com.sf.mylibrary.binding.SendGoodsBinding;
import com.sf.mylibrary.binding.SealCarBarcodeBinding;
import com.sf.mylibrary.binding.TakeCodeItemBinding;
import com.sf.mylibrary.binding.ImagePreviewBinding;
import com.sf.mylibrary.binding.QrCodeDialogBinding;
import com.sf.mylibrary.binding.AutoSelectedBinding;
import com.sf.mylibrary.binding.SignTypeBinding;
import com.sf.mylibrary.binding.DispatchBindingImpl;
import com.sf.mylibrary.binding.DeviceListBindingImpl;
import com.sf.mylibrary.binding.SignModeBindingImpl;
import com.sf.mylibrary.binding.TransferBindingImpl;
import com.sf.mylibrary.binding.ExpressItemBindingImpl;
import com.sf.mylibrary.binding.DialogButtonsBindingImpl;
import com.sf.mylibrary.binding.FilterBindingImpl;
import com.sf.mylibrary.binding.BottomOneBindingImpl;
import com.sf.mylibrary.binding.TitleBarBindingImpl;
import com.sf.mylibrary.binding.ShelfNumWaybillBinding;
import com.sf.mylibrary.binding.TabSizeSelectBinding;
import com.sf.mylibrary.binding.SelectAllListBinding;
import com.sf.mylibrary.binding.WebViewBinding;
import com.sf.mylibrary.binding.IconMessageBinding;
import com.sf.mylibrary.binding.AutoConfirmBarBinding;
import com.sf.mylibrary.binding.StatusFilterBinding;
import com.sf.mylibrary.binding.ConfirmCancelBarBinding;
import com.sf.mylibrary.binding.BackTitleBarBinding;
import com.sf.mylibrary.binding.SendReceiveTabBinding;
import com.sf.mylibrary.binding.ActivityExpressDetailsBinding;
import com.sf.mylibrary.binding.ActivityQueuingPickUpListBinding;
import com.sf.mylibrary.binding.ActivitySignPayBinding;
import com.sf.mylibrary.binding.ActivityWithdrawBankCardBinding;
import com.sf.mylibrary.binding.AdapterImageAddBinding;
import com.sf.mylibrary.binding.DialogAddBankCardBinding;
import com.sf.mylibrary.binding.DialogSelectItemBinding;
import com.sf.mylibrary.binding.LayoutBottomTwo3Binding;
import com.sf.mylibrary.binding.LayoutTransferBottomOperationBinding2;
import com.sf.mylibrary.binding.TabBarListBinding;
import com.sf.mylibrary.binding.MyTeamItemBinding;
import com.sf.mylibrary.binding.BatchSelectBinding;
import com.sf.mylibrary.binding.IdCardEditBinding;
import com.sf.mylibrary.binding.PersonInfoBinding;
import com.sf.mylibrary.binding.SwipeAddressBinding;
import com.sf.mylibrary.binding.ImageBinding;
import com.sf.mylibrary.binding.InputDialogBinding;
import com.sf.mylibrary.binding.GoodsDialogBinding;
import com.sf.mylibrary.binding.ConfirmDialogBinding2;
import com.sf.mylibrary.binding.OperationItemBinding2;
import com.sf.mylibrary.binding.ScanBinding;
import com.sf.mylibrary.binding.ExpressInfoBinding;
import com.sf.mylibrary.binding.WordWrapListBinding;
import com.sf.mylibrary.binding.RechargeBinding;
import com.sf.mylibrary.binding.BankCardBinding;
import com.sf.mylibrary.binding.TimeAxisBinding;
import com.sf.mylibrary.binding.AgreementBinding;
import com.sf.mylibrary.binding.ShelfEditBinding;
import com.sf.mylibrary.binding.ConfirmDialogBinding3;
import com.sf.mylibrary.binding.WithdrawBindingImpl;
import com.sf.mylibrary.binding.ScanFragmentBindingImpl;
import com.sf.mylibrary.binding.ReturnNumberBindingImpl;
import com.sf.mylibrary.binding.CustomItemsBindingImpl;
import com.sf.mylibrary.binding.MessageEditBindingImpl;
import com.sf.mylibrary.binding.PhoneNameBindingImpl;
import com.sf.mylibrary.binding.DateFilterBindingImpl;
import com.sf.mylibrary.binding.NoticeSettingsBindingImpl;
import com.sf.mylibrary.binding.ExpressActionsBindingImpl;
import com.sf.mylibrary.binding.TabRefreshListBinding;
import com.sf.mylibrary.binding.AddressEditBinding;
import com.sf.mylibrary.binding.TabBarBinding;
import com.sf.mylibrary.binding.StockTakingItemsBinding;
import com.sf.mylibrary.binding.WithdrawRecordBinding;
import com.sf.mylibrary.binding.SendGoodsInfoBinding;
import com.sf.mylibrary.binding.BottomTwoListBinding;
import com.sf.mylibrary.binding.SelectPackagesBinding;
import com.sf.mylibrary.binding.FourTabBinding;
import com.sf.mylibrary.binding.ActivityCollectionFeeWithdrawBinding;
import com.sf.mylibrary.binding.ActivityNoStockListBinding;
import com.sf.mylibrary.binding.ActivityScanQueryPieceBinding;
import com.sf.mylibrary.binding.ActivityTakeNumberSettingBinding;
import com.sf.mylibrary.binding.AdapterCollectionFeeItemBinding;
import com.sf.mylibrary.binding.AdapterSelectInputItemBinding;
import com.sf.mylibrary.binding.DialogImageBinding;
import com.sf.mylibrary.binding.DialogTakePhotoBinding;
import com.sf.mylibrary.binding.LayoutDispatchTabNewBinding;
import com.sf.mylibrary.binding.ActivityCollectionFeeWithdrawRecordBinding;
import com.sf.mylibrary.binding.BottomSelectAllBinding;
import com.sf.mylibrary.binding.DeviceListBinding;
import com.sf.mylibrary.binding.PictureListBinding;
import com.sf.mylibrary.binding.OrderItemBinding;
import com.sf.mylibrary.binding.ShelfItemBinding;
import com.sf.mylibrary.binding.InputDialogBinding2;
import com.sf.mylibrary.binding.TitleBarBinding3;
import com.sf.mylibrary.binding.ExpressItemBinding;
import com.sf.mylibrary.binding.PasswordBinding;
import com.sf.mylibrary.binding.PrintSettingBinding2;
import com.sf.mylibrary.binding.WaybillAuthBinding;
import com.sf.mylibrary.binding.TakeCodeSelectBinding;
import com.sf.mylibrary.binding.TagItemBinding;
import com.sf.mylibrary.binding.WaybillPhotoItemBinding;
import com.sf.mylibrary.binding.AutoConfirmDialogBinding;
import com.sf.mylibrary.binding.DateFilterBinding2;
import com.sf.mylibrary.binding.WaybillItemBinding;
import com.sf.mylibrary.binding.AddressEditBinding2;
import com.sf.mylibrary.binding.SealCarListBinding;
import com.sf.mylibrary.binding.SearchListBinding;
import com.sf.mylibrary.binding.ScanDecodeBinding;
import com.sf.mylibrary.binding.SwipeItemBinding;
import com.sf.mylibrary.binding.DispatchTaskBinding;
import com.sf.mylibrary.binding.CodeInputDialogBinding;
import com.sf.mylibrary.binding.ShelfNumDialogBinding;
import com.sf.mylibrary.binding.RefreshListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data-binding runtime can request binding objects
 * from it. All state is static and filled during class initialisation, so instances hold no fields
 * and every instance shares the same tables. A layout is handled end to end only when four places
 * agree: a local-id constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the builder whose
 * range covers that constant, and a tag entry in InnerLayoutIdLookup. If any of these is absent,
 * that layout's lookup returns null or 0 rather than a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and both
   * getDataBinder overloads treat 0 as a layout they do not handle. The numeric value of each
   * constant, not its name, decides which builder method serves it. Ids 1 to 50 go to the first
   * builder, 51 to 100 to the second, and 101 to 123 to the third.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Routing example: this id is 2, so getDataBinder computes (2 - 1) / 50 = 1 / 50 = 0 in integer
   * division and sends it to buildGroup1Binding, as it does for every id from 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYABOUTNEW = 2;

  private static final int LAYOUT_ACTIVITYADDEDSHELFNUM = 3;

  private static final int LAYOUT_ACTIVITYADDRESSMANAGER = 4;

  private static final int LAYOUT_ACTIVITYBANKCARD = 5;

  private static final int LAYOUT_ACTIVITYBANKCARDLISTVIEWFOOT = 6;

  private static final int LAYOUT_ACTIVITYBASESCAN = 7;

  private static final int LAYOUT_ACTIVITYCOLLECTIONFEE = 8;

  private static final int LAYOUT_ACTIVITYCOLLECTIONFEEDETAILS = 9;

  private static final int LAYOUT_ACTIVITYCOLLECTIONFEEWITHDRAW = 10;

  private static final int LAYOUT_ACTIVITYCOLLECTIONFEEWITHDRAWRECORD = 11;

  private static final int LAYOUT_ACTIVITYCOLLECTIONFEEWITHDRAWSETTINGPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYCONTRACTEDIT = 13;

  private static final int LAYOUT_ACTIVITYCUSTOMCAMERA = 14;

  private static final int LAYOUT_ACTIVITYCUSTOMSENDTIME = 15;

  private static final int LAYOUT_ACTIVITYDISPATCHMANAGER = 16;

  private static final int LAYOUT_ACTIVITYENTERWAREHOUSE = 17;

  private static final int LAYOUT_ACTIVITYEXPRESSDETAILS = 18;

  private static final int LAYOUT_ACTIVITYEXPRESSSCANHANDOVER = 19;

  private static final int LAYOUT_ACTIVITYEXPRESSSCANHANDOVERDETAIL = 20;

  /**
   * Id 21. It routes as (21 - 1) / 50 = 0, so its case must stay in buildGroup1Binding; its
   * binding class is built from a single root view like every first-group case.
   */
  private static final int LAYOUT_ACTIVITYNEWBASESCAN = 21;

  private static final int LAYOUT_ACTIVITYNEWLYADDEDADDRESS = 22;

  private static final int LAYOUT_ACTIVITYNOSTOCKLIST = 23;

  private static final int LAYOUT_ACTIVITYNOSTOCKLISTNEW = 24;

  private static final int LAYOUT_ACTIVITYNOTICESET = 25;

  private static final int LAYOUT_ACTIVITYOUTWAREHOUSE = 26;

  private static final int LAYOUT_ACTIVITYPICKUPCODEPRINTING = 27;

  private static final int LAYOUT_ACTIVITYPICKUPCODEPRINTINGSETTING = 28;

  private static final int LAYOUT_ACTIVITYPRINTSETTING = 29;

  private static final int LAYOUT_ACTIVITYPRINTTEMPLATE = 30;

  private static final int LAYOUT_ACTIVITYQUEUINGPICKUPLIST = 31;

  private static final int LAYOUT_ACTIVITYREALNAMECERTIFICATION = 32;

  private static final int LAYOUT_ACTIVITYREPLACESIGN = 33;

  private static final int LAYOUT_ACTIVITYRETURNWAREHOUSE = 34;

  private static final int LAYOUT_ACTIVITYSCANBARCODE = 35;

  private static final int LAYOUT_ACTIVITYSCANQUERYPIECE = 36;

  private static final int LAYOUT_ACTIVITYSEARCHPRINTDEVICE = 37;

  private static final int LAYOUT_ACTIVITYSECRETKEYAUTH = 38;

  private static final int LAYOUT_ACTIVITYSELECTOUTWAREHOUSE = 39;

  private static final int LAYOUT_ACTIVITYSENDDETAIL = 40;

  private static final int LAYOUT_ACTIVITYSENDINPUT = 41;

  private static final int LAYOUT_ACTIVITYSENDSIGN = 42;

  private static final int LAYOUT_ACTIVITYSIGNLIST = 43;

  private static final int LAYOUT_ACTIVITYSIGNPAY = 44;

  private static final int LAYOUT_ACTIVITYSIGNUP = 45;

  private static final int LAYOUT_ACTIVITYSMSRECHARGE = 46;

  private static final int LAYOUT_ACTIVITYSTOCKTAKING = 47;

  private static final int LAYOUT_ACTIVITYSTOCKTAKINGNEW = 48;

  private static final int LAYOUT_ACTIVITYTAKENUMBERSETTING = 49;

  /**
   * Value 50 is the last id of the first group: (50 - 1) / 50 = 49 / 50 = 0, so buildGroup1Binding
   * builds it, and it is that method's final case.
   */
  private static final int LAYOUT_ACTIVITYTAKEPICTURESIGN = 50;

  /**
   * Value 51 opens the second group: (51 - 1) / 50 = 1, which routes it to buildGroup2Binding. If
   * a constant's value moves across a multiple of 50 while its case stays in the old builder, the
   * new builder's switch has no matching case and returns null.
   */
  private static final int LAYOUT_ACTIVITYTRANSFER = 51;

  private static final int LAYOUT_ACTIVITYTRANSFERCONNECTION = 52;

  private static final int LAYOUT_ACTIVITYTRANSFERMANAGER = 53;

  private static final int LAYOUT_ACTIVITYUNLOADCAR = 54;

  private static final int LAYOUT_ACTIVITYWAITWAREHOUSE = 55;

  private static final int LAYOUT_ACTIVITYWEB = 56;

  private static final int LAYOUT_ACTIVITYWITHDRAWBANKCARD = 57;

  private static final int LAYOUT_ADAPTERADDRESSLIST = 58;

  private static final int LAYOUT_ADAPTERBANKCARDITEM = 59;

  private static final int LAYOUT_ADAPTERCHECKITEM = 60;

  private static final int LAYOUT_ADAPTERCOLLECTIONFEEDETAILSITEM = 61;

  private static final int LAYOUT_ADAPTERCOLLECTIONFEEITEM = 62;

  private static final int LAYOUT_ADAPTERCOLLECTIONFEEWITHDRAWRECORDITEM = 63;

  private static final int LAYOUT_ADAPTERCUSTOMOPERATIONTAG = 64;

  private static final int LAYOUT_ADAPTERCUSTOMSENDTIMEITEM = 65;

  private static final int LAYOUT_ADAPTERDISPATCHMANAGERLIST = 66;

  private static final int LAYOUT_ADAPTERDISPATCHTASKITEM = 67;

  private static final int LAYOUT_ADAPTEREXPRESSSCANHANDOVER = 68;

  private static final int LAYOUT_ADAPTERICONCHECKITEM = 69;

  private static final int LAYOUT_ADAPTERIMAGE = 70;

  private static final int LAYOUT_ADAPTERIMAGEADD = 71;

  private static final int LAYOUT_ADAPTEROPERATIONTIMEAXIS = 72;

  private static final int LAYOUT_ADAPTERPOPUPLISTLAYOUTITEM = 73;

  private static final int LAYOUT_ADAPTERRECEIVEDINFO = 74;

  private static final int LAYOUT_ADAPTERSELECTINPUTITEM = 75;

  /**
   * Id 76. It routes as (76 - 1) / 50 = 75 / 50 = 1, the middle builder. The second-group ids run
   * from 51 to 100 without gaps.
   */
  private static final int LAYOUT_ADAPTERSTOCKTAKINGSELECTITEM = 76;

  private static final int LAYOUT_ADAPTERTRANSFERCONNECTION = 77;

  private static final int LAYOUT_ADAPTERTRANSFERMANAGER = 78;

  private static final int LAYOUT_ADAPTERUNLOADCAR = 79;

  private static final int LAYOUT_AUTOACTIVITYREADBIGIMAGE = 80;

  private static final int LAYOUT_AUTODIALOGLAYOUTBOTTOM2 = 81;

  private static final int LAYOUT_AUTODIALOGLAYOUTBOTTOM3 = 82;

  private static final int LAYOUT_DIALOGADDBANKCARD = 83;

  private static final int LAYOUT_DIALOGADDINSTEADINFO = 84;

  private static final int LAYOUT_DIALOGAGREEMENT = 85;

  private static final int LAYOUT_DIALOGBUSINESSSTATISTICSRIGHT = 86;

  private static final int LAYOUT_DIALOGEXPRESSLISTSELECT = 87;

  private static final int LAYOUT_DIALOGIMAGE = 88;

  private static final int LAYOUT_DIALOGINPUT = 89;

  private static final int LAYOUT_DIALOGINPUTTEMPORARYSTORAGE = 90;

  private static final int LAYOUT_DIALOGMANUALINPUT = 91;

  private static final int LAYOUT_DIALOGPRINTSETTING = 92;

  private static final int LAYOUT_DIALOGQRCODE = 93;

  private static final int LAYOUT_DIALOGRIGHTSELECT = 94;

  private static final int LAYOUT_DIALOGRIGHTSELECTNEW = 95;

  private static final int LAYOUT_DIALOGSELECTITEM = 96;

  private static final int LAYOUT_DIALOGSENDGOODSTYPE = 97;

  private static final int LAYOUT_DIALOGSHELFNUMBERLIST = 98;

  private static final int LAYOUT_DIALOGSMSNOTIFICATION = 99;

  /**
   * Value 100 is still in the second group because (100 - 1) / 50 = 99 / 50 = 1; it is the last
   * case of buildGroup2Binding.
   */
  private static final int LAYOUT_DIALOGSTOCKTAKINGSELECT = 100;

  /**
   * Value 101 starts the third group: (101 - 1) / 50 = 2, so buildGroup3Binding builds it and
   * every id up to 123.
   */
  private static final int LAYOUT_DIALOGTAKEPHOTO = 101;

  private static final int LAYOUT_DIALOGTITLECLOSE = 102;

  private static final int LAYOUT_DIALOGTRANSFERRIGHTSELECT = 103;

  private static final int LAYOUT_DIALOGTRANSFERSHELFNUMBERLIST = 104;

  private static final int LAYOUT_DIALOGWAYBILLINPUT = 105;

  private static final int LAYOUT_ITEMCHECKTEXT = 106;

  private static final int LAYOUT_LAYOUTBOTTOMONE = 107;

  private static final int LAYOUT_LAYOUTBOTTOMTWO = 108;

  private static final int LAYOUT_LAYOUTBOTTOMTWO2 = 109;

  private static final int LAYOUT_LAYOUTBOTTOMTWO3 = 110;

  private static final int LAYOUT_LAYOUTDIALOGBOTTOMTWO = 111;

  private static final int LAYOUT_LAYOUTDISPATCHBOTTOMOPTION = 112;

  private static final int LAYOUT_LAYOUTDISPATCHTAB = 113;

  private static final int LAYOUT_LAYOUTDISPATCHTABNEW = 114;

  /**
   * Id 115 is the only layout the View[] overload of getDataBinder recognises. The single-view
   * path in buildGroup3Binding wraps its root in a one-element array so that the same constructor
   * is used.
   */
  private static final int LAYOUT_LAYOUTDISPATCHTASK = 115;

  private static final int LAYOUT_LAYOUTDISPATCHTASKCONTENT = 116;

  private static final int LAYOUT_LAYOUTREFRESHLIST = 117;

  private static final int LAYOUT_LAYOUTSENDINPUTCONTACTS = 118;

  private static final int LAYOUT_LAYOUTSIGNOPERATION = 119;

  private static final int LAYOUT_LAYOUTTITLE = 120;

  private static final int LAYOUT_LAYOUTTITLEBLUE = 121;

  private static final int LAYOUT_LAYOUTTRANSFERBOTTOMOPERATION = 122;

  /**
   * Highest local id, 123, equal to the number of layouts here. (123 - 1) / 50 = 2 keeps it in the
   * third group, and both lookup tables are created with the same count as their initial size.
   */
  private static final int LAYOUT_LAYOUTTRANSFEROPERATIONVIEW = 123;

  /**
   * Keys are R.layout resource ids and values are the local ids above. SparseIntArray stores int
   * keys without boxing, and its initial capacity of 123 fits every entry the static block adds.
   * Looking up a resource id that was never put yields 0, which the getDataBinder overloads read
   * as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(123);

  static {
    // Runs once when the class is initialised; after that the table is only read. Each put pairs
    // an R.layout id with the constant named for the same layout file. A layout missing from this
    // block cannot reach any builder, even if a builder has a case for its constant, because
    // getDataBinder only dispatches after this table returns a positive id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_new, LAYOUT_ACTIVITYABOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_added_shelf_num, LAYOUT_ACTIVITYADDEDSHELFNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_manager, LAYOUT_ACTIVITYADDRESSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card, LAYOUT_ACTIVITYBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card_listview_foot, LAYOUT_ACTIVITYBANKCARDLISTVIEWFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_scan, LAYOUT_ACTIVITYBASESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_fee, LAYOUT_ACTIVITYCOLLECTIONFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_fee_details, LAYOUT_ACTIVITYCOLLECTIONFEEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_fee_withdraw, LAYOUT_ACTIVITYCOLLECTIONFEEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_fee_withdraw_record, LAYOUT_ACTIVITYCOLLECTIONFEEWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_fee_withdraw_setting_password, LAYOUT_ACTIVITYCOLLECTIONFEEWITHDRAWSETTINGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_edit, LAYOUT_ACTIVITYCONTRACTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_camera, LAYOUT_ACTIVITYCUSTOMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_send_time, LAYOUT_ACTIVITYCUSTOMSENDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dispatch_manager, LAYOUT_ACTIVITYDISPATCHMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_warehouse, LAYOUT_ACTIVITYENTERWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_details, LAYOUT_ACTIVITYEXPRESSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_scan_handover, LAYOUT_ACTIVITYEXPRESSSCANHANDOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_scan_handover_detail, LAYOUT_ACTIVITYEXPRESSSCANHANDOVERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_base_scan, LAYOUT_ACTIVITYNEWBASESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newly_added_address, LAYOUT_ACTIVITYNEWLYADDEDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_stock_list, LAYOUT_ACTIVITYNOSTOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_stock_list_new, LAYOUT_ACTIVITYNOSTOCKLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_set, LAYOUT_ACTIVITYNOTICESET);
    // Value 26 (activity_out_warehouse). Like every put here, the R.layout key comes from this
    // package's R class, which InnerLayoutIdLookup also reads through its fully qualified name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_out_warehouse, LAYOUT_ACTIVITYOUTWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pickup_code_printing, LAYOUT_ACTIVITYPICKUPCODEPRINTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pickup_code_printing_setting, LAYOUT_ACTIVITYPICKUPCODEPRINTINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_setting, LAYOUT_ACTIVITYPRINTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_template, LAYOUT_ACTIVITYPRINTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_queuing_pick_up_list, LAYOUT_ACTIVITYQUEUINGPICKUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_certification, LAYOUT_ACTIVITYREALNAMECERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_sign, LAYOUT_ACTIVITYREPLACESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_return_warehouse, LAYOUT_ACTIVITYRETURNWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_barcode, LAYOUT_ACTIVITYSCANBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_query_piece, LAYOUT_ACTIVITYSCANQUERYPIECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_print_device, LAYOUT_ACTIVITYSEARCHPRINTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secret_key_auth, LAYOUT_ACTIVITYSECRETKEYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_out_warehouse, LAYOUT_ACTIVITYSELECTOUTWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_detail, LAYOUT_ACTIVITYSENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_input, LAYOUT_ACTIVITYSENDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_sign, LAYOUT_ACTIVITYSENDSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_list, LAYOUT_ACTIVITYSIGNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_pay, LAYOUT_ACTIVITYSIGNPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_recharge, LAYOUT_ACTIVITYSMSRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_taking, LAYOUT_ACTIVITYSTOCKTAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_taking_new, LAYOUT_ACTIVITYSTOCKTAKINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_number_setting, LAYOUT_ACTIVITYTAKENUMBERSETTING);
    // Last entry whose value, 50, falls in the first builder's range of 1 to 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_picture_sign, LAYOUT_ACTIVITYTAKEPICTURESIGN);
    // From here on the values are 51 and above; buildGroup2Binding serves them up to 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_connection, LAYOUT_ACTIVITYTRANSFERCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_manager, LAYOUT_ACTIVITYTRANSFERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unload_car, LAYOUT_ACTIVITYUNLOADCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_warehouse, LAYOUT_ACTIVITYWAITWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_bank_card, LAYOUT_ACTIVITYWITHDRAWBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_address_list, LAYOUT_ADAPTERADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bank_card_item, LAYOUT_ADAPTERBANKCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_check_item, LAYOUT_ADAPTERCHECKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_collection_fee_details_item, LAYOUT_ADAPTERCOLLECTIONFEEDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_collection_fee_item, LAYOUT_ADAPTERCOLLECTIONFEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_collection_fee_withdraw_record_item, LAYOUT_ADAPTERCOLLECTIONFEEWITHDRAWRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_custom_operation_tag, LAYOUT_ADAPTERCUSTOMOPERATIONTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_custom_send_time_item, LAYOUT_ADAPTERCUSTOMSENDTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dispatch_manager_list, LAYOUT_ADAPTERDISPATCHMANAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dispatch_task_item, LAYOUT_ADAPTERDISPATCHTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_express_scan_handover, LAYOUT_ADAPTEREXPRESSSCANHANDOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_icon_check_item, LAYOUT_ADAPTERICONCHECKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image, LAYOUT_ADAPTERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image_add, LAYOUT_ADAPTERIMAGEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_operation_time_axis, LAYOUT_ADAPTEROPERATIONTIMEAXIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_popup_list_layout_item, LAYOUT_ADAPTERPOPUPLISTLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_received_info, LAYOUT_ADAPTERRECEIVEDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_input_item, LAYOUT_ADAPTERSELECTINPUTITEM);
    // Value 76. getDataBinder turns it into (76 - 1) / 50 = 1 and hands the view to the second
    // builder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_stock_taking_select_item, LAYOUT_ADAPTERSTOCKTAKINGSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_transfer_connection, LAYOUT_ADAPTERTRANSFERCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_transfer_manager, LAYOUT_ADAPTERTRANSFERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_unload_car, LAYOUT_ADAPTERUNLOADCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_activity_read_big_image, LAYOUT_AUTOACTIVITYREADBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_dialog_layout_bottom_2, LAYOUT_AUTODIALOGLAYOUTBOTTOM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_dialog_layout_bottom_3, LAYOUT_AUTODIALOGLAYOUTBOTTOM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_bank_card, LAYOUT_DIALOGADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_instead_info, LAYOUT_DIALOGADDINSTEADINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_business_statistics_right, LAYOUT_DIALOGBUSINESSSTATISTICSRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_express_list_select, LAYOUT_DIALOGEXPRESSLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_temporary_storage, LAYOUT_DIALOGINPUTTEMPORARYSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manual_input, LAYOUT_DIALOGMANUALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_print_setting, LAYOUT_DIALOGPRINTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_code, LAYOUT_DIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_right_select, LAYOUT_DIALOGRIGHTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_right_select_new, LAYOUT_DIALOGRIGHTSELECTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_item, LAYOUT_DIALOGSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_goods_type, LAYOUT_DIALOGSENDGOODSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shelf_number_list, LAYOUT_DIALOGSHELFNUMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sms_notification, LAYOUT_DIALOGSMSNOTIFICATION);
    // Value 100 closes the second builder's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stock_taking_select, LAYOUT_DIALOGSTOCKTAKINGSELECT);
    // Values from 101 to 123 belong to buildGroup3Binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_take_photo, LAYOUT_DIALOGTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_title_close, LAYOUT_DIALOGTITLECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_right_select, LAYOUT_DIALOGTRANSFERRIGHTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_shelf_number_list, LAYOUT_DIALOGTRANSFERSHELFNUMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_waybill_input, LAYOUT_DIALOGWAYBILLINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_text, LAYOUT_ITEMCHECKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_one, LAYOUT_LAYOUTBOTTOMONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_two, LAYOUT_LAYOUTBOTTOMTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_two_2, LAYOUT_LAYOUTBOTTOMTWO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_two_3, LAYOUT_LAYOUTBOTTOMTWO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_bottom_two, LAYOUT_LAYOUTDIALOGBOTTOMTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dispatch_bottom_option, LAYOUT_LAYOUTDISPATCHBOTTOMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dispatch_tab, LAYOUT_LAYOUTDISPATCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dispatch_tab_new, LAYOUT_LAYOUTDISPATCHTABNEW);
    // This layout's local id, 115, is also the only case the View[] overload of getDataBinder
    // handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dispatch_task, LAYOUT_LAYOUTDISPATCHTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dispatch_task_content, LAYOUT_LAYOUTDISPATCHTASKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refresh_list, LAYOUT_LAYOUTREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_send_input_contacts, LAYOUT_LAYOUTSENDINPUTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_operation, LAYOUT_LAYOUTSIGNOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_blue, LAYOUT_LAYOUTTITLEBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transfer_bottom_operation, LAYOUT_LAYOUTTRANSFERBOTTOMOPERATION);
    // Last pair, mapping to local id 123. If a pair is removed here while its builder case stays,
    // that case can no longer be reached from getDataBinder, which returns null for the layout
    // instead.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transfer_operation_view, LAYOUT_LAYOUTTRANSFEROPERATIONVIEW);
  }

  /**
   * Returns a new one-element list on every call, holding a fresh instance of the mapper from the
   * androidx baseAdapters package. Nothing is cached, so each call allocates both the list and the
   * mapper. The capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares the view tag with the fixed
   * string for its layout. On a match it constructs the binding from the component and the root
   * view; otherwise it throws IllegalArgumentException naming the layout and echoing the received
   * tag. Every case either returns or throws, so control reaches the closing return null only for
   * an id with no case in this switch.
   */
  private final ViewDataBinding buildGroup1Binding(DataBindingComponent bindingComponent,
      View root, int internalId, Object tag) {
    // Switches on the local id rather than on the R.layout id. The case labels are the small
    // constants declared above, which the switch needs as compile-time constants.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The constant string is the receiver of equals, so a tag of any type, even a non-String
        // object, simply fails to match instead of throwing. A null tag never arrives here because
        // getDataBinder throws first. Example: a root tagged "layout/activity_about_0" yields an
        // AboutBinding, while a tag "layout/activity_about_1" falls through to the throw below.
        if ("layout/activity_about_0".equals(tag)) {
          return new AboutBinding(bindingComponent, root);
        }
        // String concatenation puts the received tag into the message as text, so a wrong tag is
        // reported as it was found. A mismatched tag has no fallback binding; the caller gets the
        // exception.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUTNEW: {
        if ("layout/activity_about_new_0".equals(tag)) {
          // Here the binding class is referenced by its full package name rather than through an
          // import. It is constructed the same way as the imported ones, from the component and
          // the root view.
          return new com.sf.mylibrary.binding.AboutBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_about_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDEDSHELFNUM: {
        if ("layout/activity_added_shelf_num_0".equals(tag)) {
          // Also referenced by its qualified name. The classes chosen by these cases are not named
          // after their layouts, so the case label, not the class name, shows which layout a
          // binding serves.
          return new com.sf.mylibrary.binding.ShelfInputBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_added_shelf_num is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSMANAGER: {
        if ("layout/activity_address_manager_0".equals(tag)) {
          // activity_address_manager is bound with SendReceiveTabBinding. The pairing of layout
          // and class exists only in this case body; getLayoutId deals with layout ids and knows
          // nothing about binding classes.
          return new SendReceiveTabBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_address_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCARD: {
        if ("layout/activity_bank_card_0".equals(tag)) {
          return new TabBarListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCARDLISTVIEWFOOT: {
        if ("layout/activity_bank_card_listview_foot_0".equals(tag)) {
          return new MyTeamItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_bank_card_listview_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASESCAN: {
        if ("layout/activity_base_scan_0".equals(tag)) {
          return new ScanBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_base_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTIONFEE: {
        if ("layout/activity_collection_fee_0".equals(tag)) {
          // Local id 8, routed here by (8 - 1) / 50 = 0. A tag equal to
          // "layout/activity_collection_fee_0" produces a WithdrawBindingImpl; any other tag
          // throws.
          return new WithdrawBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_collection_fee is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTIONFEEDETAILS: {
        if ("layout/activity_collection_fee_details_0".equals(tag)) {
          return new TabRefreshListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_collection_fee_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTIONFEEWITHDRAW: {
        if ("layout/activity_collection_fee_withdraw_0".equals(tag)) {
          return new ActivityCollectionFeeWithdrawBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_collection_fee_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTIONFEEWITHDRAWRECORD: {
        if ("layout/activity_collection_fee_withdraw_record_0".equals(tag)) {
          return new ActivityCollectionFeeWithdrawRecordBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_collection_fee_withdraw_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTIONFEEWITHDRAWSETTINGPASSWORD: {
        if ("layout/activity_collection_fee_withdraw_setting_password_0".equals(tag)) {
          return new PasswordBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_collection_fee_withdraw_setting_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTEDIT: {
        if ("layout/activity_contract_edit_0".equals(tag)) {
          return new AddressEditBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_contract_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMCAMERA: {
        if ("layout/activity_custom_camera_0".equals(tag)) {
          return new CameraBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_custom_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMSENDTIME: {
        if ("layout/activity_custom_send_time_0".equals(tag)) {
          return new RecordListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_custom_send_time is invalid. Received: " + tag);
      }
      // Id 16 is handled by this builder because (16 - 1) / 50 = 0. The tag literal here is the
      // same string InnerLayoutIdLookup uses as the key for activity_dispatch_manager, so
      // getLayoutId on a valid tag returns the layout this case accepts.
      case  LAYOUT_ACTIVITYDISPATCHMANAGER: {
        if ("layout/activity_dispatch_manager_0".equals(tag)) {
          return new DispatchBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_dispatch_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENTERWAREHOUSE: {
        if ("layout/activity_enter_warehouse_0".equals(tag)) {
          return new ShelfNumWaybillBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_enter_warehouse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSDETAILS: {
        if ("layout/activity_express_details_0".equals(tag)) {
          return new ActivityExpressDetailsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_express_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSSCANHANDOVER: {
        if ("layout/activity_express_scan_handover_0".equals(tag)) {
          return new BatchSelectBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_express_scan_handover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSSCANHANDOVERDETAIL: {
        if ("layout/activity_express_scan_handover_detail_0".equals(tag)) {
          return new ExpressInfoBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_express_scan_handover_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWBASESCAN: {
        if ("layout/activity_new_base_scan_0".equals(tag)) {
          return new ScanFragmentBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_new_base_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWLYADDEDADDRESS: {
        if ("layout/activity_newly_added_address_0".equals(tag)) {
          return new AddressEditBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_newly_added_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOSTOCKLIST: {
        if ("layout/activity_no_stock_list_0".equals(tag)) {
          return new ActivityNoStockListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_no_stock_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOSTOCKLISTNEW: {
        if ("layout/activity_no_stock_list_new_0".equals(tag)) {
          return new BottomSelectAllBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_no_stock_list_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICESET: {
        if ("layout/activity_notice_set_0".equals(tag)) {
          return new PrintSettingBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_notice_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOUTWAREHOUSE: {
        if ("layout/activity_out_warehouse_0".equals(tag)) {
          return new SealCarListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_out_warehouse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICKUPCODEPRINTING: {
        if ("layout/activity_pickup_code_printing_0".equals(tag)) {
          return new PrintSettingBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_pickup_code_printing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICKUPCODEPRINTINGSETTING: {
        if ("layout/activity_pickup_code_printing_setting_0".equals(tag)) {
          return new ConfirmDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_pickup_code_printing_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRINTSETTING: {
        if ("layout/activity_print_setting_0".equals(tag)) {
          // activity_print_setting is bound with DeviceListBindingImpl, while
          // activity_search_print_device below constructs DeviceListBinding. The two case bodies
          // name different classes.
          return new DeviceListBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_print_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRINTTEMPLATE: {
        if ("layout/activity_print_template_0".equals(tag)) {
          return new TabSizeSelectBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_print_template is invalid. Received: " + tag);
      }
      // Id 31 (activity_queuing_pick_up_list) routes here as (31 - 1) / 50 = 0. As with every
      // case, the exception message repeats the layout name, so a failure can be traced to this
      // case.
      case  LAYOUT_ACTIVITYQUEUINGPICKUPLIST: {
        if ("layout/activity_queuing_pick_up_list_0".equals(tag)) {
          return new ActivityQueuingPickUpListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_queuing_pick_up_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMECERTIFICATION: {
        if ("layout/activity_real_name_certification_0".equals(tag)) {
          return new IdCardEditBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLACESIGN: {
        if ("layout/activity_replace_sign_0".equals(tag)) {
          return new WordWrapListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_replace_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETURNWAREHOUSE: {
        if ("layout/activity_return_warehouse_0".equals(tag)) {
          return new ReturnNumberBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_return_warehouse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANBARCODE: {
        if ("layout/activity_scan_barcode_0".equals(tag)) {
          return new TabBarBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_scan_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANQUERYPIECE: {
        if ("layout/activity_scan_query_piece_0".equals(tag)) {
          return new ActivityScanQueryPieceBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_scan_query_piece is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHPRINTDEVICE: {
        if ("layout/activity_search_print_device_0".equals(tag)) {
          // DeviceListBinding is constructed directly here, unlike the Impl class chosen for
          // activity_print_setting.
          return new DeviceListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_search_print_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECRETKEYAUTH: {
        if ("layout/activity_secret_key_auth_0".equals(tag)) {
          return new WaybillAuthBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_secret_key_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTOUTWAREHOUSE: {
        if ("layout/activity_select_out_warehouse_0".equals(tag)) {
          return new SearchListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_select_out_warehouse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDDETAIL: {
        if ("layout/activity_send_detail_0".equals(tag)) {
          return new OrderDetailBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_send_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDINPUT: {
        if ("layout/activity_send_input_0".equals(tag)) {
          return new SendGoodsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_send_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDSIGN: {
        if ("layout/activity_send_sign_0".equals(tag)) {
          return new SignModeBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_send_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNLIST: {
        if ("layout/activity_sign_list_0".equals(tag)) {
          return new SelectAllListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_sign_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNPAY: {
        if ("layout/activity_sign_pay_0".equals(tag)) {
          return new ActivitySignPayBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_sign_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new PersonInfoBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSRECHARGE: {
        if ("layout/activity_sms_recharge_0".equals(tag)) {
          return new RechargeBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_sms_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOCKTAKING: {
        if ("layout/activity_stock_taking_0".equals(tag)) {
          return new CustomItemsBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_stock_taking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOCKTAKINGNEW: {
        if ("layout/activity_stock_taking_new_0".equals(tag)) {
          return new StockTakingItemsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_stock_taking_new is invalid. Received: " + tag);
      }
      // Id 49 is the second-to-last case of the first group: (49 - 1) / 50 = 48 / 50 = 0.
      case  LAYOUT_ACTIVITYTAKENUMBERSETTING: {
        if ("layout/activity_take_number_setting_0".equals(tag)) {
          return new ActivityTakeNumberSettingBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_take_number_setting is invalid. Received: " + tag);
      }
      // Id 50, the last one this method serves. The next local id, 51, divides to 1 and goes to
      // buildGroup2Binding instead.
      case  LAYOUT_ACTIVITYTAKEPICTURESIGN: {
        if ("layout/activity_take_picture_sign_0".equals(tag)) {
          return new PictureListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_take_picture_sign is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. getDataBinder sends only ids 1 to 50 here,
    // and each of them has a case, so from that caller a null appears here only for an id outside
    // that range.
    return null;
  }

  /**
   * Same contract as buildGroup1Binding, for local ids 51 to 100. A matching tag builds the
   * binding, a mismatched tag throws IllegalArgumentException, and an id without a case returns
   * null. Spreading the 123 cases over three methods in blocks of 50 keeps each switch to at most
   * 50 cases.
   */
  private final ViewDataBinding buildGroup2Binding(DataBindingComponent bindingComponent,
      View root, int internalId, Object tag) {
    switch(internalId) {
      // Example: activity_transfer has local id 51, so (51 - 1) / 50 = 1 routes it here, and a
      // root tagged "layout/activity_transfer_0" yields a TakeCodeSelectBinding.
      case  LAYOUT_ACTIVITYTRANSFER: {
        if ("layout/activity_transfer_0".equals(tag)) {
          return new TakeCodeSelectBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERCONNECTION: {
        if ("layout/activity_transfer_connection_0".equals(tag)) {
          return new ScanDecodeBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERMANAGER: {
        if ("layout/activity_transfer_manager_0".equals(tag)) {
          return new DispatchListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNLOADCAR: {
        if ("layout/activity_unload_car_0".equals(tag)) {
          return new SealCarBarcodeBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_unload_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITWAREHOUSE: {
        if ("layout/activity_wait_warehouse_0".equals(tag)) {
          return new TransferBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_wait_warehouse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWBANKCARD: {
        if ("layout/activity_withdraw_bank_card_0".equals(tag)) {
          return new ActivityWithdrawBankCardBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_bank_card is invalid. Received: " + tag);
      }
      // Id 58 routes as (58 - 1) / 50 = 57 / 50 = 1. The adapter_ layouts start here; their
      // bindings are built the same way, from a single root view.
      case  LAYOUT_ADAPTERADDRESSLIST: {
        if ("layout/adapter_address_list_0".equals(tag)) {
          return new SwipeAddressBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBANKCARDITEM: {
        if ("layout/adapter_bank_card_item_0".equals(tag)) {
          return new BankCardBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_bank_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHECKITEM: {
        if ("layout/adapter_check_item_0".equals(tag)) {
          // adapter_check_item is bound with MessageEditBindingImpl; the class name gives no hint
          // of the layout, so keep this case in mind when renaming either one.
          return new MessageEditBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_check_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOLLECTIONFEEDETAILSITEM: {
        if ("layout/adapter_collection_fee_details_item_0".equals(tag)) {
          return new WithdrawRecordBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_collection_fee_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOLLECTIONFEEITEM: {
        if ("layout/adapter_collection_fee_item_0".equals(tag)) {
          return new AdapterCollectionFeeItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_collection_fee_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOLLECTIONFEEWITHDRAWRECORDITEM: {
        if ("layout/adapter_collection_fee_withdraw_record_item_0".equals(tag)) {
          return new OrderItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_collection_fee_withdraw_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCUSTOMOPERATIONTAG: {
        if ("layout/adapter_custom_operation_tag_0".equals(tag)) {
          return new TagItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_custom_operation_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCUSTOMSENDTIMEITEM: {
        if ("layout/adapter_custom_send_time_item_0".equals(tag)) {
          return new SwipeItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_custom_send_time_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDISPATCHMANAGERLIST: {
        if ("layout/adapter_dispatch_manager_list_0".equals(tag)) {
          return new OperationBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_dispatch_manager_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDISPATCHTASKITEM: {
        if ("layout/adapter_dispatch_task_item_0".equals(tag)) {
          return new TakeCodeItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_dispatch_task_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEREXPRESSSCANHANDOVER: {
        if ("layout/adapter_express_scan_handover_0".equals(tag)) {
          // ExpressItemBindingImpl is built here from a single root for
          // adapter_express_scan_handover. layout_dispatch_task in the third group builds
          // ExpressItemBinding from a View array; the two cases name different classes and call
          // different constructor shapes.
          return new ExpressItemBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_express_scan_handover is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERICONCHECKITEM: {
        if ("layout/adapter_icon_check_item_0".equals(tag)) {
          return new IconMessageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_icon_check_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERIMAGE: {
        if ("layout/adapter_image_0".equals(tag)) {
          return new ImageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERIMAGEADD: {
        if ("layout/adapter_image_add_0".equals(tag)) {
          return new AdapterImageAddBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_image_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROPERATIONTIMEAXIS: {
        if ("layout/adapter_operation_time_axis_0".equals(tag)) {
          return new TimeAxisBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_operation_time_axis is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPOPUPLISTLAYOUTITEM: {
        if ("layout/adapter_popup_list_layout_item_0".equals(tag)) {
          return new PhoneNameBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_popup_list_layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEDINFO: {
        if ("layout/adapter_received_info_0".equals(tag)) {
          return new SendGoodsInfoBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_received_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTINPUTITEM: {
        if ("layout/adapter_select_input_item_0".equals(tag)) {
          return new AdapterSelectInputItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_select_input_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSTOCKTAKINGSELECTITEM: {
        if ("layout/adapter_stock_taking_select_item_0".equals(tag)) {
          return new ShelfItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_stock_taking_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTRANSFERCONNECTION: {
        if ("layout/adapter_transfer_connection_0".equals(tag)) {
          return new WaybillPhotoItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_transfer_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTRANSFERMANAGER: {
        if ("layout/adapter_transfer_manager_0".equals(tag)) {
          return new DispatchTaskBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_transfer_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERUNLOADCAR: {
        if ("layout/adapter_unload_car_0".equals(tag)) {
          return new ScanStatusBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for adapter_unload_car is invalid. Received: " + tag);
      }
      // Id 80 routes as (80 - 1) / 50 = 1. Its tag literal and exception message both use the
      // layout name auto_activity_read_big_image.
      case  LAYOUT_AUTOACTIVITYREADBIGIMAGE: {
        if ("layout/auto_activity_read_big_image_0".equals(tag)) {
          return new ImagePreviewBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for auto_activity_read_big_image is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTODIALOGLAYOUTBOTTOM2: {
        if ("layout/auto_dialog_layout_bottom_2_0".equals(tag)) {
          return new DialogButtonsBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for auto_dialog_layout_bottom_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTODIALOGLAYOUTBOTTOM3: {
        if ("layout/auto_dialog_layout_bottom_3_0".equals(tag)) {
          return new AutoConfirmBarBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for auto_dialog_layout_bottom_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDBANKCARD: {
        if ("layout/dialog_add_bank_card_0".equals(tag)) {
          return new DialogAddBankCardBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_add_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDINSTEADINFO: {
        if ("layout/dialog_add_instead_info_0".equals(tag)) {
          return new InputDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_add_instead_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREEMENT: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new AgreementBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBUSINESSSTATISTICSRIGHT: {
        if ("layout/dialog_business_statistics_right_0".equals(tag)) {
          return new DateFilterBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_business_statistics_right is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXPRESSLISTSELECT: {
        if ("layout/dialog_express_list_select_0".equals(tag)) {
          return new BottomTwoListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_express_list_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMAGE: {
        if ("layout/dialog_image_0".equals(tag)) {
          return new DialogImageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
      }
      // Id 89 for dialog_input, built as InputDialogBinding2. dialog_add_instead_info, id 84, uses
      // InputDialogBinding instead, so the two dialogs have separate binding classes.
      case  LAYOUT_DIALOGINPUT: {
        if ("layout/dialog_input_0".equals(tag)) {
          return new InputDialogBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTTEMPORARYSTORAGE: {
        if ("layout/dialog_input_temporary_storage_0".equals(tag)) {
          return new AutoConfirmDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_input_temporary_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMANUALINPUT: {
        if ("layout/dialog_manual_input_0".equals(tag)) {
          return new CodeInputDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_manual_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRINTSETTING: {
        if ("layout/dialog_print_setting_0".equals(tag)) {
          return new PrintDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_print_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQRCODE: {
        if ("layout/dialog_qr_code_0".equals(tag)) {
          return new QrCodeDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRIGHTSELECT: {
        if ("layout/dialog_right_select_0".equals(tag)) {
          return new FilterBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_right_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRIGHTSELECTNEW: {
        if ("layout/dialog_right_select_new_0".equals(tag)) {
          return new StatusFilterBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_right_select_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTITEM: {
        if ("layout/dialog_select_item_0".equals(tag)) {
          return new DialogSelectItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSENDGOODSTYPE: {
        if ("layout/dialog_send_goods_type_0".equals(tag)) {
          return new GoodsDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_send_goods_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHELFNUMBERLIST: {
        if ("layout/dialog_shelf_number_list_0".equals(tag)) {
          return new ShelfEditBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_shelf_number_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSMSNOTIFICATION: {
        if ("layout/dialog_sms_notification_0".equals(tag)) {
          return new NoticeSettingsBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_sms_notification is invalid. Received: " + tag);
      }
      // Id 100, the last id this method serves: (100 - 1) / 50 = 1, while 101 divides to 2 and
      // goes to buildGroup3Binding.
      case  LAYOUT_DIALOGSTOCKTAKINGSELECT: {
        if ("layout/dialog_stock_taking_select_0".equals(tag)) {
          return new SelectPackagesBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_stock_taking_select is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. Ids 51 to 100 each have a case, so getDataBinder's
    // routing never produces a null from this line for a known layout.
    return null;
  }

  /**
   * Handles local ids 101 to 123 with the same tag check and exceptions as the other two builders.
   * The one difference is the layout_dispatch_task case, whose binding constructor takes an array
   * of views.
   */
  private final ViewDataBinding buildGroup3Binding(DataBindingComponent bindingComponent,
      View root, int internalId, Object tag) {
    switch(internalId) {
      // dialog_take_photo has id 101: (101 - 1) / 50 = 2, so getDataBinder sends it here. Its root
      // must carry the tag "layout/dialog_take_photo_0" or the throw below fires.
      case  LAYOUT_DIALOGTAKEPHOTO: {
        if ("layout/dialog_take_photo_0".equals(tag)) {
          return new DialogTakePhotoBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_take_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTITLECLOSE: {
        if ("layout/dialog_title_close_0".equals(tag)) {
          return new TitleBarBinding3(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_title_close is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSFERRIGHTSELECT: {
        if ("layout/dialog_transfer_right_select_0".equals(tag)) {
          return new DateFilterBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_transfer_right_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSFERSHELFNUMBERLIST: {
        if ("layout/dialog_transfer_shelf_number_list_0".equals(tag)) {
          return new ShelfNumDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_transfer_shelf_number_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWAYBILLINPUT: {
        if ("layout/dialog_waybill_input_0".equals(tag)) {
          return new WaybillDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_waybill_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKTEXT: {
        if ("layout/item_check_text_0".equals(tag)) {
          return new AutoSelectedBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for item_check_text is invalid. Received: " + tag);
      }
      // Id 107. The layout_ prefixed layouts start here, and with them the bottom-bar layouts.
      // layout_bottom_two, layout_bottom_two_2 and layout_bottom_two_3 are bound with three
      // different classes in the cases that follow.
      case  LAYOUT_LAYOUTBOTTOMONE: {
        if ("layout/layout_bottom_one_0".equals(tag)) {
          return new BottomOneBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_one is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMTWO: {
        if ("layout/layout_bottom_two_0".equals(tag)) {
          return new ConfirmDialogBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_two is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMTWO2: {
        if ("layout/layout_bottom_two_2_0".equals(tag)) {
          return new ConfirmCancelBarBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_two_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMTWO3: {
        if ("layout/layout_bottom_two_3_0".equals(tag)) {
          return new LayoutBottomTwo3Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_two_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGBOTTOMTWO: {
        if ("layout/layout_dialog_bottom_two_0".equals(tag)) {
          return new ConfirmDialogBinding3(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_bottom_two is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISPATCHBOTTOMOPTION: {
        if ("layout/layout_dispatch_bottom_option_0".equals(tag)) {
          return new ExpressActionsBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_dispatch_bottom_option is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISPATCHTAB: {
        if ("layout/layout_dispatch_tab_0".equals(tag)) {
          return new FourTabBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_dispatch_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISPATCHTABNEW: {
        if ("layout/layout_dispatch_tab_new_0".equals(tag)) {
          return new LayoutDispatchTabNewBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_dispatch_tab_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISPATCHTASK: {
        if ("layout/layout_dispatch_task_0".equals(tag)) {
          // The single root is wrapped in a one-element array because this binding is constructed
          // from a View[]. The View[] overload of getDataBinder builds the same class from the
          // caller's whole array, so both entry points end in the same constructor.
          return new ExpressItemBinding(bindingComponent, new View[]{root});
        }
        throw new IllegalArgumentException("The tag for layout_dispatch_task is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISPATCHTASKCONTENT: {
        if ("layout/layout_dispatch_task_content_0".equals(tag)) {
          return new WaybillItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_dispatch_task_content is invalid. Received: " + tag);
      }
      // Id 117 routes as (117 - 1) / 50 = 116 / 50 = 2. It is an ordinary single-root case, like
      // every other one here except layout_dispatch_task.
      case  LAYOUT_LAYOUTREFRESHLIST: {
        if ("layout/layout_refresh_list_0".equals(tag)) {
          return new RefreshListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_refresh_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSENDINPUTCONTACTS: {
        if ("layout/layout_send_input_contacts_0".equals(tag)) {
          return new OperationItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_send_input_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIGNOPERATION: {
        if ("layout/layout_sign_operation_0".equals(tag)) {
          return new SignTypeBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_sign_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new TitleBarBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEBLUE: {
        if ("layout/layout_title_blue_0".equals(tag)) {
          return new BackTitleBarBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_title_blue is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSFERBOTTOMOPERATION: {
        if ("layout/layout_transfer_bottom_operation_0".equals(tag)) {
          return new LayoutTransferBottomOperationBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_transfer_bottom_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSFEROPERATIONVIEW: {
        if ("layout/layout_transfer_operation_view_0".equals(tag)) {
          // Id 123, the last local id. Any id above it would not be in INTERNAL_LAYOUT_ID_LOOKUP,
          // so getDataBinder returns null before reaching a builder.
          return new OperationItemBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_transfer_operation_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. Ids 101 to 123 each have one, so getDataBinder's
    // routing does not end here for a known layout.
    return null;
  }

  /**
   * Entry point for a single root view. It translates the R.layout id to a local id, requires a
   * non-null tag, and picks a builder by (localId - 1) / 50. A resource id that is not in the
   * table gives 0, and the method returns null without reading the tag. Example: local id 73 gives
   * 72 / 50 = 1, so buildGroup2Binding handles it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why the local ids start at 1 and
    // the check below tests for greater than 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this mapper's layouts, so views of
      // other layouts are not required to carry a tag.
      final Object tag = root.getTag();
      if(tag == null) {
        // A missing tag fails here with a plain RuntimeException before any builder runs. A tag
        // that is present but wrong fails later, inside the builder, with
        // IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 first maps ids 1 to 50 to 0, 51 to 100 to 1, and 101 to 123 to 2. Without
      // it, id 50 would compute 50 / 50 = 1 and land in buildGroup2Binding, which has no case for
      // it and would return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return buildGroup1Binding(bindingComponent, root, localizedLayoutId, tag);
        }
        case 1: {
          return buildGroup2Binding(bindingComponent, root, localizedLayoutId, tag);
        }
        case 2: {
          return buildGroup3Binding(bindingComponent, root, localizedLayoutId, tag);
        }
      }
    }
    // Unknown layouts end here. Local ids stop at 123, so the quotient never exceeds 2, and every
    // known id reaches one of the three builders.
    return null;
  }

  /**
   * Builds a binding from several root views for the one layout that supports it,
   * layout_dispatch_task. A null or empty array returns null before any lookup. The tag is taken
   * from the first view only. Every other known layout returns null here because the switch has no
   * case for it, so those layouts need the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that the views[0] access below cannot fail on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the whole array, including views after the first, is
      // passed to the constructor as given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local id directly, with no division into groups, because a single case
      // covers everything this overload handles.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTDISPATCHTASK: {
          if ("layout/layout_dispatch_task_0".equals(tag)) {
            return new ExpressItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_dispatch_task is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown layout ids and for known layouts other than layout_dispatch_task.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. A null tag, or a string not in the table,
   * yields 0, the same sentinel the forward table uses. Example: "layout/dialog_qr_code_0" returns
   * R.layout.dialog_qr_code, while "layout/dialog_qr_code_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here, before InnerLayoutIdLookup is touched, means a null tag never triggers that
    // class's initialisation or a map lookup.
    if (tag == null) {
      return 0;
    }
    // The keys are the same literals the builders compare against. For any root tag a builder
    // accepts, this therefore returns the layout id whose case accepts that tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check. Returning tmpVal directly as an int would
    // unbox null and throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class. Under Java's class-initialisation rules its static block runs the first time
   * sKeys is read, so the HashMap is built only once getLayoutId receives a non-null tag. The JVM
   * initialises the class once, even if several threads make that first call together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag strings and valued with R.layout ids. It must agree with
     * INTERNAL_LAYOUT_ID_LOOKUP: a tag listed here whose layout has no put there yields a layout
     * id that getDataBinder then answers with null.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(123);

    static {
      // The entries follow the same order as the local-id constants, so the n-th put here names
      // the layout whose local id is n. Here n = 1 is activity_about.
      sKeys.put("layout/activity_about_0", com.sf.mylibrary.R.layout.activity_about);
      sKeys.put("layout/activity_about_new_0", com.sf.mylibrary.R.layout.activity_about_new);
      sKeys.put("layout/activity_added_shelf_num_0", com.sf.mylibrary.R.layout.activity_added_shelf_num);
      sKeys.put("layout/activity_address_manager_0", com.sf.mylibrary.R.layout.activity_address_manager);
      sKeys.put("layout/activity_bank_card_0", com.sf.mylibrary.R.layout.activity_bank_card);
      sKeys.put("layout/activity_bank_card_listview_foot_0", com.sf.mylibrary.R.layout.activity_bank_card_listview_foot);
      sKeys.put("layout/activity_base_scan_0", com.sf.mylibrary.R.layout.activity_base_scan);
      sKeys.put("layout/activity_collection_fee_0", com.sf.mylibrary.R.layout.activity_collection_fee);
      sKeys.put("layout/activity_collection_fee_details_0", com.sf.mylibrary.R.layout.activity_collection_fee_details);
      sKeys.put("layout/activity_collection_fee_withdraw_0", com.sf.mylibrary.R.layout.activity_collection_fee_withdraw);
      sKeys.put("layout/activity_collection_fee_withdraw_record_0", com.sf.mylibrary.R.layout.activity_collection_fee_withdraw_record);
      sKeys.put("layout/activity_collection_fee_withdraw_setting_password_0", com.sf.mylibrary.R.layout.activity_collection_fee_withdraw_setting_password);
      sKeys.put("layout/activity_contract_edit_0", com.sf.mylibrary.R.layout.activity_contract_edit);
      sKeys.put("layout/activity_custom_camera_0", com.sf.mylibrary.R.layout.activity_custom_camera);
      sKeys.put("layout/activity_custom_send_time_0", com.sf.mylibrary.R.layout.activity_custom_send_time);
      sKeys.put("layout/activity_dispatch_manager_0", com.sf.mylibrary.R.layout.activity_dispatch_manager);
      sKeys.put("layout/activity_enter_warehouse_0", com.sf.mylibrary.R.layout.activity_enter_warehouse);
      sKeys.put("layout/activity_express_details_0", com.sf.mylibrary.R.layout.activity_express_details);
      sKeys.put("layout/activity_express_scan_handover_0", com.sf.mylibrary.R.layout.activity_express_scan_handover);
      sKeys.put("layout/activity_express_scan_handover_detail_0", com.sf.mylibrary.R.layout.activity_express_scan_handover_detail);
      sKeys.put("layout/activity_new_base_scan_0", com.sf.mylibrary.R.layout.activity_new_base_scan);
      sKeys.put("layout/activity_newly_added_address_0", com.sf.mylibrary.R.layout.activity_newly_added_address);
      sKeys.put("layout/activity_no_stock_list_0", com.sf.mylibrary.R.layout.activity_no_stock_list);
      sKeys.put("layout/activity_no_stock_list_new_0", com.sf.mylibrary.R.layout.activity_no_stock_list_new);
      sKeys.put("layout/activity_notice_set_0", com.sf.mylibrary.R.layout.activity_notice_set);
      sKeys.put("layout/activity_out_warehouse_0", com.sf.mylibrary.R.layout.activity_out_warehouse);
      sKeys.put("layout/activity_pickup_code_printing_0", com.sf.mylibrary.R.layout.activity_pickup_code_printing);
      sKeys.put("layout/activity_pickup_code_printing_setting_0", com.sf.mylibrary.R.layout.activity_pickup_code_printing_setting);
      sKeys.put("layout/activity_print_setting_0", com.sf.mylibrary.R.layout.activity_print_setting);
      sKeys.put("layout/activity_print_template_0", com.sf.mylibrary.R.layout.activity_print_template);
      sKeys.put("layout/activity_queuing_pick_up_list_0", com.sf.mylibrary.R.layout.activity_queuing_pick_up_list);
      sKeys.put("layout/activity_real_name_certification_0", com.sf.mylibrary.R.layout.activity_real_name_certification);
      sKeys.put("layout/activity_replace_sign_0", com.sf.mylibrary.R.layout.activity_replace_sign);
      sKeys.put("layout/activity_return_warehouse_0", com.sf.mylibrary.R.layout.activity_return_warehouse);
      sKeys.put("layout/activity_scan_barcode_0", com.sf.mylibrary.R.layout.activity_scan_barcode);
      sKeys.put("layout/activity_scan_query_piece_0", com.sf.mylibrary.R.layout.activity_scan_query_piece);
      sKeys.put("layout/activity_search_print_device_0", com.sf.mylibrary.R.layout.activity_search_print_device);
      sKeys.put("layout/activity_secret_key_auth_0", com.sf.mylibrary.R.layout.activity_secret_key_auth);
      sKeys.put("layout/activity_select_out_warehouse_0", com.sf.mylibrary.R.layout.activity_select_out_warehouse);
      sKeys.put("layout/activity_send_detail_0", com.sf.mylibrary.R.layout.activity_send_detail);
      sKeys.put("layout/activity_send_input_0", com.sf.mylibrary.R.layout.activity_send_input);
      sKeys.put("layout/activity_send_sign_0", com.sf.mylibrary.R.layout.activity_send_sign);
      sKeys.put("layout/activity_sign_list_0", com.sf.mylibrary.R.layout.activity_sign_list);
      sKeys.put("layout/activity_sign_pay_0", com.sf.mylibrary.R.layout.activity_sign_pay);
      sKeys.put("layout/activity_sign_up_0", com.sf.mylibrary.R.layout.activity_sign_up);
      sKeys.put("layout/activity_sms_recharge_0", com.sf.mylibrary.R.layout.activity_sms_recharge);
      sKeys.put("layout/activity_stock_taking_0", com.sf.mylibrary.R.layout.activity_stock_taking);
      sKeys.put("layout/activity_stock_taking_new_0", com.sf.mylibrary.R.layout.activity_stock_taking_new);
      sKeys.put("layout/activity_take_number_setting_0", com.sf.mylibrary.R.layout.activity_take_number_setting);
      // Entry 50, for the last layout served by buildGroup1Binding.
      sKeys.put("layout/activity_take_picture_sign_0", com.sf.mylibrary.R.layout.activity_take_picture_sign);
      // Entry 51, for the first layout served by buildGroup2Binding.
      sKeys.put("layout/activity_transfer_0", com.sf.mylibrary.R.layout.activity_transfer);
      sKeys.put("layout/activity_transfer_connection_0", com.sf.mylibrary.R.layout.activity_transfer_connection);
      sKeys.put("layout/activity_transfer_manager_0", com.sf.mylibrary.R.layout.activity_transfer_manager);
      sKeys.put("layout/activity_unload_car_0", com.sf.mylibrary.R.layout.activity_unload_car);
      sKeys.put("layout/activity_wait_warehouse_0", com.sf.mylibrary.R.layout.activity_wait_warehouse);
      sKeys.put("layout/activity_web_0", com.sf.mylibrary.R.layout.activity_web);
      sKeys.put("layout/activity_withdraw_bank_card_0", com.sf.mylibrary.R.layout.activity_withdraw_bank_card);
      sKeys.put("layout/adapter_address_list_0", com.sf.mylibrary.R.layout.adapter_address_list);
      sKeys.put("layout/adapter_bank_card_item_0", com.sf.mylibrary.R.layout.adapter_bank_card_item);
      sKeys.put("layout/adapter_check_item_0", com.sf.mylibrary.R.layout.adapter_check_item);
      sKeys.put("layout/adapter_collection_fee_details_item_0", com.sf.mylibrary.R.layout.adapter_collection_fee_details_item);
      sKeys.put("layout/adapter_collection_fee_item_0", com.sf.mylibrary.R.layout.adapter_collection_fee_item);
      sKeys.put("layout/adapter_collection_fee_withdraw_record_item_0", com.sf.mylibrary.R.layout.adapter_collection_fee_withdraw_record_item);
      sKeys.put("layout/adapter_custom_operation_tag_0", com.sf.mylibrary.R.layout.adapter_custom_operation_tag);
      sKeys.put("layout/adapter_custom_send_time_item_0", com.sf.mylibrary.R.layout.adapter_custom_send_time_item);
      sKeys.put("layout/adapter_dispatch_manager_list_0", com.sf.mylibrary.R.layout.adapter_dispatch_manager_list);
      sKeys.put("layout/adapter_dispatch_task_item_0", com.sf.mylibrary.R.layout.adapter_dispatch_task_item);
      sKeys.put("layout/adapter_express_scan_handover_0", com.sf.mylibrary.R.layout.adapter_express_scan_handover);
      sKeys.put("layout/adapter_icon_check_item_0", com.sf.mylibrary.R.layout.adapter_icon_check_item);
      sKeys.put("layout/adapter_image_0", com.sf.mylibrary.R.layout.adapter_image);
      sKeys.put("layout/adapter_image_add_0", com.sf.mylibrary.R.layout.adapter_image_add);
      sKeys.put("layout/adapter_operation_time_axis_0", com.sf.mylibrary.R.layout.adapter_operation_time_axis);
      sKeys.put("layout/adapter_popup_list_layout_item_0", com.sf.mylibrary.R.layout.adapter_popup_list_layout_item);
      sKeys.put("layout/adapter_received_info_0", com.sf.mylibrary.R.layout.adapter_received_info);
      sKeys.put("layout/adapter_select_input_item_0", com.sf.mylibrary.R.layout.adapter_select_input_item);
      sKeys.put("layout/adapter_stock_taking_select_item_0", com.sf.mylibrary.R.layout.adapter_stock_taking_select_item);
      sKeys.put("layout/adapter_transfer_connection_0", com.sf.mylibrary.R.layout.adapter_transfer_connection);
      sKeys.put("layout/adapter_transfer_manager_0", com.sf.mylibrary.R.layout.adapter_transfer_manager);
      sKeys.put("layout/adapter_unload_car_0", com.sf.mylibrary.R.layout.adapter_unload_car);
      sKeys.put("layout/auto_activity_read_big_image_0", com.sf.mylibrary.R.layout.auto_activity_read_big_image);
      sKeys.put("layout/auto_dialog_layout_bottom_2_0", com.sf.mylibrary.R.layout.auto_dialog_layout_bottom_2);
      sKeys.put("layout/auto_dialog_layout_bottom_3_0", com.sf.mylibrary.R.layout.auto_dialog_layout_bottom_3);
      sKeys.put("layout/dialog_add_bank_card_0", com.sf.mylibrary.R.layout.dialog_add_bank_card);
      sKeys.put("layout/dialog_add_instead_info_0", com.sf.mylibrary.R.layout.dialog_add_instead_info);
      sKeys.put("layout/dialog_agreement_0", com.sf.mylibrary.R.layout.dialog_agreement);
      sKeys.put("layout/dialog_business_statistics_right_0", com.sf.mylibrary.R.layout.dialog_business_statistics_right);
      sKeys.put("layout/dialog_express_list_select_0", com.sf.mylibrary.R.layout.dialog_express_list_select);
      sKeys.put("layout/dialog_image_0", com.sf.mylibrary.R.layout.dialog_image);
      sKeys.put("layout/dialog_input_0", com.sf.mylibrary.R.layout.dialog_input);
      sKeys.put("layout/dialog_input_temporary_storage_0", com.sf.mylibrary.R.layout.dialog_input_temporary_storage);
      sKeys.put("layout/dialog_manual_input_0", com.sf.mylibrary.R.layout.dialog_manual_input);
      sKeys.put("layout/dialog_print_setting_0", com.sf.mylibrary.R.layout.dialog_print_setting);
      sKeys.put("layout/dialog_qr_code_0", com.sf.mylibrary.R.layout.dialog_qr_code);
      sKeys.put("layout/dialog_right_select_0", com.sf.mylibrary.R.layout.dialog_right_select);
      sKeys.put("layout/dialog_right_select_new_0", com.sf.mylibrary.R.layout.dialog_right_select_new);
      sKeys.put("layout/dialog_select_item_0", com.sf.mylibrary.R.layout.dialog_select_item);
      sKeys.put("layout/dialog_send_goods_type_0", com.sf.mylibrary.R.layout.dialog_send_goods_type);
      sKeys.put("layout/dialog_shelf_number_list_0", com.sf.mylibrary.R.layout.dialog_shelf_number_list);
      sKeys.put("layout/dialog_sms_notification_0", com.sf.mylibrary.R.layout.dialog_sms_notification);
      // Entry 100, for the last layout of the second group.
      sKeys.put("layout/dialog_stock_taking_select_0", com.sf.mylibrary.R.layout.dialog_stock_taking_select);
      // Entry 101, for the first layout served by buildGroup3Binding.
      sKeys.put("layout/dialog_take_photo_0", com.sf.mylibrary.R.layout.dialog_take_photo);
      sKeys.put("layout/dialog_title_close_0", com.sf.mylibrary.R.layout.dialog_title_close);
      sKeys.put("layout/dialog_transfer_right_select_0", com.sf.mylibrary.R.layout.dialog_transfer_right_select);
      sKeys.put("layout/dialog_transfer_shelf_number_list_0", com.sf.mylibrary.R.layout.dialog_transfer_shelf_number_list);
      sKeys.put("layout/dialog_waybill_input_0", com.sf.mylibrary.R.layout.dialog_waybill_input);
      sKeys.put("layout/item_check_text_0", com.sf.mylibrary.R.layout.item_check_text);
      sKeys.put("layout/layout_bottom_one_0", com.sf.mylibrary.R.layout.layout_bottom_one);
      sKeys.put("layout/layout_bottom_two_0", com.sf.mylibrary.R.layout.layout_bottom_two);
      sKeys.put("layout/layout_bottom_two_2_0", com.sf.mylibrary.R.layout.layout_bottom_two_2);
      sKeys.put("layout/layout_bottom_two_3_0", com.sf.mylibrary.R.layout.layout_bottom_two_3);
      sKeys.put("layout/layout_dialog_bottom_two_0", com.sf.mylibrary.R.layout.layout_dialog_bottom_two);
      sKeys.put("layout/layout_dispatch_bottom_option_0", com.sf.mylibrary.R.layout.layout_dispatch_bottom_option);
      sKeys.put("layout/layout_dispatch_tab_0", com.sf.mylibrary.R.layout.layout_dispatch_tab);
      sKeys.put("layout/layout_dispatch_tab_new_0", com.sf.mylibrary.R.layout.layout_dispatch_tab_new);
      // The tag for layout_dispatch_task, the one layout either getDataBinder overload can build.
      // Both compare against this same string.
      sKeys.put("layout/layout_dispatch_task_0", com.sf.mylibrary.R.layout.layout_dispatch_task);
      sKeys.put("layout/layout_dispatch_task_content_0", com.sf.mylibrary.R.layout.layout_dispatch_task_content);
      sKeys.put("layout/layout_refresh_list_0", com.sf.mylibrary.R.layout.layout_refresh_list);
      sKeys.put("layout/layout_send_input_contacts_0", com.sf.mylibrary.R.layout.layout_send_input_contacts);
      sKeys.put("layout/layout_sign_operation_0", com.sf.mylibrary.R.layout.layout_sign_operation);
      sKeys.put("layout/layout_title_0", com.sf.mylibrary.R.layout.layout_title);
      sKeys.put("layout/layout_title_blue_0", com.sf.mylibrary.R.layout.layout_title_blue);
      sKeys.put("layout/layout_transfer_bottom_operation_0", com.sf.mylibrary.R.layout.layout_transfer_bottom_operation);
      // Entry 123, the last one, matching the highest local id and the initial size given to this
      // map.
      sKeys.put("layout/layout_transfer_operation_view_0", com.sf.mylibrary.R.layout.layout_transfer_operation_view);
    }
  }
}
