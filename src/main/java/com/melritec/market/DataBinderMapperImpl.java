package com.melritec.market;

import androidx.databinding.DataBinderMapper;

// Layout ID constants used by the data binder mapper.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each value appears once and together they fill 212 through 412 with no gaps: 412 − 212 + 1 =
   * 201, which is the number of constants declared here. A new constant cannot reuse a number in
   * that range without clashing with an existing one.
   */
  private static final int LAYOUT_ITEMOCRRECOGNIZEDRESULT = 249;

  /**
   * ITEMRECOMMENDSTOCK and ITEMRECOMMENDSTOCK2 hold adjacent values, 265 and 266. A name with a
   * trailing digit sorts directly after its base name. ITEMRELATEDSTOCK then follows at 267.
   */
  private static final int LAYOUT_ITEMRECOMMENDSTOCK = 265;

  private static final int LAYOUT_MARKETFRAGMENTINTRADEDAYDETAIL = 384;

  /**
   * This is 310, one above ITEMSTOCKRELATEDCONCEPT at 309, since the "2" suffix sorts directly
   * after the base name. ITEMSTOCKRELATIONINDUSTRYCHAIN follows at 311.
   */
  private static final int LAYOUT_ITEMSTOCKRELATEDCONCEPT2 = 310;

  private static final int LAYOUT_ITEMSTOCKFINANCIALSCORLLLIST = 298;

  private static final int LAYOUT_ITEMSTOCKFILTERLABEL = 295;

  private static final int LAYOUT_MARKETACTIVITYTEMPERATUREDETAIL = 346;

  private static final int LAYOUT_MARKETACTIVITYHKETF = 335;

  private static final int LAYOUT_ITEMSTOCKIMPORTANTNEWSINDEX = 303;

  private static final int LAYOUT_MARKETDIVIDENDTABLEITEMDOT = 366;

  private static final int LAYOUT_MARKETACTIVITYSTOCKGROUPEDIT = 345;

  private static final int LAYOUT_ITEMSTOCKIMPORTANTNEWS = 302;

  private static final int LAYOUT_ITEMSTOCKDETAILCOMPARESCOREHEADER = 285;

  private static final int LAYOUT_ITEMNOTIONTOPNEWS = 248;

  private static final int LAYOUT_ITEMFINANCIALSCROLLVALUEITEM = 217;

  private static final int LAYOUT_MARKETHKETFSTOCKHEADER = 403;

  private static final int LAYOUT_ITEMREQUESTREPEAT = 268;

  private static final int LAYOUT_MARKETDIALOGSIMPLESTOCKPICKMULTICONDITION = 360;

  private static final int LAYOUT_ITEMSTOCKONEWORDTEXT = 306;

  private static final int LAYOUT_ITEMFACTORTREEVIEW = 216;

  private static final int LAYOUT_ITEMSTARRANK = 281;

  private static final int LAYOUT_ITEMDIALOGCONCEPTINFO = 214;

  private static final int LAYOUT_ITEMSTOCKDETAILVALUATIONRANKHEADER = 294;

  private static final int LAYOUT_LAYOUTCNHKCAPITALDETAIL = 326;

  private static final int LAYOUT_MARKETINVESTSTYLELISTITEM = 408;

  private static final int LAYOUT_MARKETFRAGMENTSTOCKDETAILDEEPDATACHARTALL = 393;

  private static final int LAYOUT_ITEMSEARCHSTOCK = 275;

  private static final int LAYOUT_LAYOUTCNHKCAPITALCHARTVIEW = 324;

  /**
   * ITEMLIVETRADINGTRANSACTION (235) and LIVETRADINGTRANSACTION (329) are separate constants with
   * different values. The ITEM prefix places the first one much earlier in the alphabetical order.
   */
  private static final int LAYOUT_ITEMLIVETRADINGTRANSACTION = 235;

  private static final int LAYOUT_MARKETEPOXYVIEWINVESTSTYLECHART = 371;

  private static final int LAYOUT_MARKETACTIVITYSTOCKFILTERRESULTTITLE = 344;

  private static final int LAYOUT_ITEMSTOCKDETAILCOMPARESCORE = 284;

  private static final int LAYOUT_MARKETACTIVITYOPTIONSCHANGEDETAILVOLUME = 340;

  private static final int LAYOUT_MARKETACTIVITYHOTSTOCKTHING = 336;

  /**
   * This is the lowest value in the class, so every other constant is above 212.
   */
  private static final int LAYOUT_ITEMCROPIMG = 212;

  private static final int LAYOUT_ITEMSTOCKPORTFOLIO = 308;

  private static final int LAYOUT_MARKETINVESTSTYLESTOCKLISTITEM = 409;

  private static final int LAYOUT_MARKETDIALOGLIVEMEMBERLIST = 354;

  private static final int LAYOUT_ITEMMARKETRANKDATAVAHK = 241;

  private static final int LAYOUT_ITEMNOQUOTELABEL = 247;

  private static final int LAYOUT_MARKETDIALOGSIMPLESTOCKPICKCONDITION = 357;

  private static final int LAYOUT_MARKETDISCOVEROPTIONSLISTPAGEHEADVIEW = 364;

  private static final int LAYOUT_LAYOUTSTOCKLISTITEM = 328;

  private static final int LAYOUT_ITEMSTOCKDESCRIPTION = 283;

  private static final int LAYOUT_MARKETDISCOVEROPTIONSLISTPAGEITEMVIEW = 365;

  private static final int LAYOUT_ITEMSEARCHTOPIC = 276;

  private static final int LAYOUT_ITEMRELATEDSTOCK = 267;

  private static final int LAYOUT_MARKETFRAGMENTDEEPDATA = 378;

  private static final int LAYOUT_MARKETFRAGMENTSIMPLESTOCKPICKER = 389;

  private static final int LAYOUT_ITEMVIEWETFSECCATEGORYFILTERITEM = 322;

  private static final int LAYOUT_MARKETDIALOGSIMPLESTOCKPICKADDINDICATORITEM = 356;

  private static final int LAYOUT_ITEMSTOCKHORISTAGGERRANK = 301;

  private static final int LAYOUT_ITEMSTOCKDETAILPARAMSNEW = 289;

  private static final int LAYOUT_ITEMRECOMMENDSTOCK2 = 266;

  private static final int LAYOUT_MARKETCHARTTIMECHOOSEPOPWINDOWITEM = 348;

  private static final int LAYOUT_ITEMLIVEMEMBERLIST = 231;

  private static final int LAYOUT_MARKETACTIVITYOPTIONSCHANGELIST = 341;

  private static final int LAYOUT_ITEMSINGLEITEM = 280;

  private static final int LAYOUT_MARKETINDUSTRYMAPACTIVITY = 407;

  private static final int LAYOUT_ITEMTRANSACTIONSTATISTICSPERCENT = 320;

  private static final int LAYOUT_MARKETACTIVITYSIMPLESTOCKPICKER = 343;

  /**
   * MARKETDEEPDATAMARKERITEMVIEW (350) is placed before the MARKETDIALOG entries (351 onward)
   * because "DE" sorts before "DI".
   */
  private static final int LAYOUT_MARKETDEEPDATAMARKERITEMVIEW = 350;

  private static final int LAYOUT_ITEMSTOCKDETAILOPERATION = 288;

  private static final int LAYOUT_ITEMSIMPLEGRID = 279;

  private static final int LAYOUT_ITEMSEARCHSHARELIST = 274;

  private static final int LAYOUT_ITEMCUSTOMER = 213;

  private static final int LAYOUT_MARKETACTIVITYDAILYREPORT = 330;

  private static final int LAYOUT_MARKETITEMDAILYREPORTSCREENERSTOCKVIEW = 411;

  private static final int LAYOUT_MARKETFINANCIALRECENTREPORTCHATVIEW = 373;

  private static final int LAYOUT_ITEMSUPPLYINFO = 316;

  private static final int LAYOUT_ITEMLIVETRADINGIMPORTANT = 234;

  private static final int LAYOUT_MARKETHEADERAHCOMPARE = 401;

  private static final int LAYOUT_ITEMSTOCKDETAILSTYLESCOREHEADER = 292;

  private static final int LAYOUT_MARKETDIALOGSTOCKRELATIONINDUSTRYCHAIN = 362;

  private static final int LAYOUT_ITEMSTOCKSTOCKHOLDER = 313;

  private static final int LAYOUT_ITEMLIVETRADINGHANDICAP = 233;

  private static final int LAYOUT_MARKETDIALOGDEEPDATAINDICATOR = 351;

  private static final int LAYOUT_ITEMSTOCKINVESTRELATION = 305;

  private static final int LAYOUT_MARKETGLOBALSEARCHSUGGESTIONITEM = 400;

  private static final int LAYOUT_ITEMFLOATWINDOWLOG = 220;

  private static final int LAYOUT_ITEMSTOCKRELATIONINDUSTRYCHAIN = 311;

  private static final int LAYOUT_ITEMSTOCKOPERATINGSTATEMENT = 307;

  private static final int LAYOUT_ITEMRANKSECDIALOG = 263;

  private static final int LAYOUT_MARKETDIALOGSIMPLESTOCKPICKADDINDICATOR = 355;

  private static final int LAYOUT_ITEMRANKCNHK = 258;

  private static final int LAYOUT_MARKETBTNLOOKSAMEINDUSTRYPATH = 347;

  private static final int LAYOUT_MARKETFINANCIALPERIODCHOOSEITEMVIEW = 372;

  private static final int LAYOUT_MARKETACTIVITYDEEPDATACHARTDETAIL = 332;

  private static final int LAYOUT_MARKETDIALOGVALUATITIONTIMEPICKER = 363;

  private static final int LAYOUT_ITEMRANKCNHKTEXTVIEW = 259;

  private static final int LAYOUT_MARKETDAILYREPORTEVENTTITLEVIEW = 349;

  private static final int LAYOUT_ITEMRANKDETAILSECTAG = 261;

  private static final int LAYOUT_MARKETINDUSTRYCHAINFRAGMENT = 405;

  private static final int LAYOUT_ITEMSTOCKDETAILGRADEHEADER = 287;

  private static final int LAYOUT_ITEMMARKETRANKTABDIALOG = 242;

  private static final int LAYOUT_MARKETFRAGMENTFOLLOWSTOCKLIST = 380;

  private static final int LAYOUT_ITEMSCROLLERWATCHLIST = 272;

  private static final int LAYOUT_ITEMSTOCKFINANCIALLIST = 296;

  private static final int LAYOUT_ITEMLIVETRADINGDRAWERSTOCK = 232;

  private static final int LAYOUT_ITEMMARKETSTOCKDETAILCONCEPT = 244;

  private static final int LAYOUT_ITEMMARKETHOTPLATE = 238;

  private static final int LAYOUT_ITEMMARKETSUPPLYCHAIN = 245;

  private static final int LAYOUT_ITEMFINANCIALTABINFO = 218;

  private static final int LAYOUT_ITEMRANKDETAILNEW = 260;

  private static final int LAYOUT_ITEMROUTERJUMP = 269;

  private static final int LAYOUT_ITEMINDUSTRYRELATIONCHAINLIST = 228;

  private static final int LAYOUT_MARKETDIALOGITEMGLOBALCHGCOLOR = 353;

  private static final int LAYOUT_MARKETFRAGMENTCHOOSESTOCKFINANCIALDATA = 377;

  private static final int LAYOUT_ITEMSUPPLYLARGERANK = 318;

  private static final int LAYOUT_ITEMSUPPLYLABEL = 317;

  private static final int LAYOUT_MARKETHEADERINTRADEDAYFINANCE = 402;

  private static final int LAYOUT_ITEMSUPPLYRANK = 319;

  private static final int LAYOUT_MARKETACTIVITYDEEPDATA = 331;

  private static final int LAYOUT_MARKETFRAGMENTSTOCKDETAILDEEPDATAKEYFACTOR = 394;

  private static final int LAYOUT_MARKETACTIVITYFINANCIALREPORTINDEX = 333;

  private static final int LAYOUT_MARKETINVESTMENTHOLDERSVIEW = 410;

  private static final int LAYOUT_MARKETFRAGMENTOPTIONSCHANGEDETAILBIGORDER = 386;

  private static final int LAYOUT_ITEMSTOCKHOLDFUNDDETAIL = 300;

  private static final int LAYOUT_MARKETFRAGMENTETF = 379;

  private static final int LAYOUT_MARKETFRAGMENTTEMPERATUREDETAIL = 399;

  private static final int LAYOUT_ITEMINDUSTRYPROFILERANK = 226;

  private static final int LAYOUT_ITEMOPTIONGUIDEHOPE = 254;

  private static final int LAYOUT_MARKETFRAGMENTSTOCKDETAILSHARELIST = 398;

  private static final int LAYOUT_MARKETDIALOGSTOCKFILTERARGCHECKBOX = 361;

  private static final int LAYOUT_MARKETFRAGMENTOPTIONSLISTDETAIL = 388;

  private static final int LAYOUT_ITEMOPTIONCHAINTYPESELECTGRID = 252;

  private static final int LAYOUT_ITEMKEYWORD = 230;

  private static final int LAYOUT_MARKETFRAGMENTSTOCKDETAILDEEPDATASELECT = 395;

  private static final int LAYOUT_ITEMSTOCKFINANCIALLISTHEADER = 297;

  private static final int LAYOUT_LAYOUTCNHKRANKLISTVIEW = 327;

  private static final int LAYOUT_ITEMINDICATORSELECTSORT = 222;

  private static final int LAYOUT_ITEMINDUSTRYSTOCKRANKINFO = 229;

  private static final int LAYOUT_MARKETDIALOGSIMPLESTOCKPICKCONFIG = 359;

  private static final int LAYOUT_ITEMMARKETACTIVEEXPIRINGDAYOPTION = 236;

  private static final int LAYOUT_MARKETACTIVITYOPTIONSLISTDETAIL = 342;

  private static final int LAYOUT_ITEMMARKETACTIVEEXPIRINGDAYOPTIONCHILD = 237;

  private static final int LAYOUT_MARKETFINANCIALTIMECHOOSEDIALOG = 376;

  private static final int LAYOUT_MARKETFRAGMENTSTOCKDETAILDEEPDATACHART = 392;

  private static final int LAYOUT_KLINEOVERLAYHIGHLIGHT = 323;

  private static final int LAYOUT_ITEMSEARCHNEWS = 273;

  private static final int LAYOUT_MARKETINDUSTRYITEMVIEW = 406;

  private static final int LAYOUT_LIVETRADINGTRANSACTION = 329;

  private static final int LAYOUT_MARKETDIVIDENDTABLEITEMTEXT = 367;

  private static final int LAYOUT_MARKETECONOMICCARDEMPTYVIEW = 368;

  private static final int LAYOUT_ITEMSTOCKSTOCKHOLDERHEADER = 314;

  private static final int LAYOUT_ITEMOPTIONSTRIKEWIDTH = 257;

  private static final int LAYOUT_ITEMSTOCKDETAILVALUATIONRANK = 293;

  /**
   * This is the highest value in the class, 412. MARKETITEMDAILYREPORTSCREENERSTOCKVIEW sits just
   * below it at 411 because "SCREENERSTOCK" sorts before "SCREENERVIEW".
   */
  private static final int LAYOUT_MARKETITEMDAILYREPORTSCREENERVIEW = 412;

  private static final int LAYOUT_ITEMOPTIONSTRATEGYRESULT = 256;

  private static final int LAYOUT_MARKETFRAGMENTSTOCKDETAILDEEPRELATIVEARTICLE = 396;

  private static final int LAYOUT_MARKETECONOMICCARDVIEW = 370;

  private static final int LAYOUT_ITEMSCROLLERRANKGROUP = 271;

  private static final int LAYOUT_ITEMOPTIONCHAINLISTTCONTAINER = 251;

  private static final int LAYOUT_ITEMIMPORTACTIVITY = 221;

  private static final int LAYOUT_ITEMINDUSTRYCHILD = 224;

  private static final int LAYOUT_ITEMMARKETMODULEDATASETTING = 239;

  private static final int LAYOUT_MARKETFRAGMENTHOTSTOCKTHING = 382;

  private static final int LAYOUT_ITEMOPTIONCHAINLISTPARTCONTAINER = 250;

  private static final int LAYOUT_MARKETFRAGMENTINDUSTRYMAP = 383;

  private static final int LAYOUT_MARKETFRAGMENTSTOCKDETAILDEEPDATA = 391;

  private static final int LAYOUT_ITEMMINIAVATAR = 246;

  private static final int LAYOUT_ITEMFINANCIALTABLIST = 219;

  private static final int LAYOUT_MARKETFRAGMENTFUNDLIST = 381;

  private static final int LAYOUT_ITEMSTOCKDETAILRELATIONLIST = 290;

  private static final int LAYOUT_ITEMSTOCKDETAILGRADE = 286;

  private static final int LAYOUT_ITEMSTOCKDETAILSTYLESCORE = 291;

  private static final int LAYOUT_ITEMSTOCKHOLDFUND = 299;

  private static final int LAYOUT_ITEMETFRANKTYPE = 215;

  private static final int LAYOUT_ITEMINDICATORSORTTYPE = 223;

  private static final int LAYOUT_ITEMINDUSTRYPARENT = 225;

  private static final int LAYOUT_ITEMINDUSTRYRANKINFO = 227;

  private static final int LAYOUT_ITEMMARKETMODULESORTSETTING = 240;

  private static final int LAYOUT_ITEMMARKETRELATEETFS = 243;

  private static final int LAYOUT_ITEMOPTIONCHAINTYPESELECTVERT = 253;

  private static final int LAYOUT_ITEMOPTIONGUIDESORT = 255;

  private static final int LAYOUT_ITEMRANKDETAILSECTAGMARGINEND = 262;

  private static final int LAYOUT_ITEMRECOMMENDINVESTSTYLESTOCK = 264;

  private static final int LAYOUT_ITEMSCROLLERBROKERDETAIL = 270;

  private static final int LAYOUT_ITEMSEARCHTOPICTAG = 277;

  private static final int LAYOUT_ITEMSEARCHUSER = 278;

  private static final int LAYOUT_ITEMSTOCKCONCEPTTAG = 282;

  private static final int LAYOUT_ITEMSTOCKINVESTPORTFOLIOHEADER = 304;

  private static final int LAYOUT_ITEMSTOCKRELATEDCONCEPT = 309;

  private static final int LAYOUT_ITEMSTOCKSENIOR = 312;

  private static final int LAYOUT_ITEMSUPPLYCUSTOM = 315;

  private static final int LAYOUT_ITEMUNLISTEDSTOCKRELATEDLIST = 321;

  private static final int LAYOUT_LAYOUTCNHKCAPITALCHARTVIEWITEM = 325;

  private static final int LAYOUT_MARKETACTIVITYGROUPSTOCKSEARCH = 334;

  private static final int LAYOUT_MARKETACTIVITYMANUALREDEMPTION = 337;

  private static final int LAYOUT_MARKETACTIVITYMARKETINVESTSTYLELIST = 338;

  private static final int LAYOUT_MARKETACTIVITYOPTIONSCHANGEDETAILBIGORDER = 339;

  /**
   * DEEPDATEKEYFACTOR sorts after DEEPDATAINDICATOR because 'E' follows 'A' at the point where the
   * names first differ. That gives 352 here and 351 for the indicator dialog.
   */
  private static final int LAYOUT_MARKETDIALOGDEEPDATEKEYFACTOR = 352;

  private static final int LAYOUT_MARKETDIALOGSIMPLESTOCKPICKCONDITIONITEM = 358;

  private static final int LAYOUT_MARKETECONOMICCARDITEMVIEW = 369;

  /**
   * The ordering uses the names exactly as spelled. "REN" sorts after "REC", so
   * MARKETFINANCIALRECENTREPORTCHATVIEW is 373 and the two RENCENT entries take 374 and 375.
   * Changing the spelling of either name would change where it falls in that order.
   */
  private static final int LAYOUT_MARKETFINANCIALRENCENTREPORTACTIVITY = 374;

  private static final int LAYOUT_MARKETFINANCIALRENCENTREPORTITEMVIEW = 375;

  private static final int LAYOUT_MARKETFRAGMENTOPTIONSCHANGEBIGORDER = 385;

  private static final int LAYOUT_MARKETFRAGMENTOPTIONSCHANGEDETAILVOLUME = 387;

  private static final int LAYOUT_MARKETFRAGMENTSTOCKDETAILDEEPCHARTANDDATA = 390;

  private static final int LAYOUT_MARKETFRAGMENTSTOCKDETAILSAMEINDUSTRYGROUP = 397;

  private static final int LAYOUT_MARKETHKETFSTOCKITEM = 404;

}
