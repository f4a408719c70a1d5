package com.melritec.market;

import androidx.databinding.DataBinderMapper;

/**
 * Holds one private int constant per layout name, numbered without gaps from 413 to 607, which is
 * 607 - 413 + 1 = 195 entries. Nothing in this class does arithmetic on the values. What matters
 * is that no two names share a number, since an int cannot otherwise tell two layouts apart. When
 * an entry is added or removed, keep the run free of duplicates.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The run starts at 413, not 0 or 1. Any new value must avoid 413 through 607 unless the
   * existing constants are renumbered to make room.
   */
  private static final int LAYOUT_MARKETITEMDEEPDATA = 413;

  private static final int LAYOUT_MARKETITEMDEEPDATAOUTLINE = 414;

  private static final int LAYOUT_MARKETITEMFICTITIOUSASSETS = 415;

  private static final int LAYOUT_MARKETITEMFILTERPROJECTSTOCK = 416;

  private static final int LAYOUT_MARKETITEMFINANCEENTRANCEVIEW = 417;

  private static final int LAYOUT_MARKETITEMFUNDCOMPANY = 418;

  private static final int LAYOUT_MARKETITEMFUNDFEATUREDLIST = 419;

  private static final int LAYOUT_MARKETITEMFUNDHOTSALE = 420;

  private static final int LAYOUT_MARKETITEMGLOBALCHGCOLOR = 421;

  private static final int LAYOUT_MARKETITEMGLOBALETF = 422;

  private static final int LAYOUT_MARKETITEMGLOBALHEATMAP = 423;

  private static final int LAYOUT_MARKETITEMGLOBALINDEX = 424;

  private static final int LAYOUT_MARKETITEMGLOBALINDEXLIST = 425;

  private static final int LAYOUT_MARKETITEMGLOBALINDUSTRYCHG = 426;

  private static final int LAYOUT_MARKETITEMGLOBALLISTINDEX = 427;

  private static final int LAYOUT_MARKETITEMINDUSTRYMAP = 428;

  private static final int LAYOUT_MARKETITEMINDUSTRYMAPTREEVIEW = 429;

  private static final int LAYOUT_MARKETITEMMMFFUND = 430;

  private static final int LAYOUT_MARKETITEMOPTIONSCHANGEDETAILBIGORDER = 431;

  private static final int LAYOUT_MARKETITEMOPTIONSCHANGEDETAILVOLUME = 432;

  private static final int LAYOUT_MARKETITEMOPTIONSLISTDETAIL = 433;

  private static final int LAYOUT_MARKETITEMPICKERBOTTOM = 434;

  private static final int LAYOUT_MARKETITEMPICKERCONDITIONTEXT = 435;

  private static final int LAYOUT_MARKETITEMPICKERINCOME = 436;

  private static final int LAYOUT_MARKETITEMPICKERMULTIANDINCOME = 437;

  private static final int LAYOUT_MARKETITEMPICKERMULTICONDITION = 438;

  private static final int LAYOUT_MARKETITEMPICKERMULTICONDITIONGROUP = 439;

  private static final int LAYOUT_MARKETITEMSAMEINDUSTRYPATH = 440;

  private static final int LAYOUT_MARKETITEMSHORTCUT = 441;

  private static final int LAYOUT_MARKETITEMSTARSUPPLY = 442;

  private static final int LAYOUT_MARKETITEMSTOCKFILTERARGOUT = 443;

  private static final int LAYOUT_MARKETITEMSTOCKFILTERRESULTCHART = 444;

  private static final int LAYOUT_MARKETITEMSTOCKFILTERRESULTCONTENT = 445;

  private static final int LAYOUT_MARKETITEMSTOCKHEAVILYHELD = 446;

  private static final int LAYOUT_MARKETITEMSTOCKLISTCOLLECT = 447;

  private static final int LAYOUT_MARKETITEMSTOCKOPERATINGSTATEMENT = 448;

  private static final int LAYOUT_MARKETITEMSTOCKOPERATINGSTATEMENTNEW = 449;

  private static final int LAYOUT_MARKETITEMSTOCKOPERATINGSTATEMENTSHARE = 450;

  private static final int LAYOUT_MARKETITEMSTOCKPICKERENTRANCEVIEW = 451;

  private static final int LAYOUT_MARKETITEMSUPPLYCHAINPLATENEW = 452;

  private static final int LAYOUT_MARKETLAYOUTFOLLOWCREATEACCOUNTBANNER = 453;

  private static final int LAYOUT_MARKETLAYOUTMANUALREDEMPTIONFUNDDEALSELL = 454;

  private static final int LAYOUT_MARKETLAYOUTMARKETFUNDRECITEM = 455;

  private static final int LAYOUT_MARKETLAYOUTSTOCKDEEPDATACHART = 456;

  private static final int LAYOUT_MARKETLAYOUTSTOCKDIVIDENDITEM = 457;

  private static final int LAYOUT_MARKETLAYOUTSUPPLYCHAINPLATE = 458;

  private static final int LAYOUT_MARKETLAYOUTSUPPLYCHAINPLATESTOCKDETAIL = 459;

  private static final int LAYOUT_MARKETMARKETTEMPERATUREDETAILVIEW = 460;

  private static final int LAYOUT_MARKETMARKETTEMPERATUREMODELVIEW = 461;

  private static final int LAYOUT_MARKETMARKETTEMPERATUREVIEW = 462;

  private static final int LAYOUT_MARKETNEWCONCEPTDETAIL = 463;

  private static final int LAYOUT_MARKETOPTIONLISTVESTTEACHEXPANDVIEW = 464;

  private static final int LAYOUT_MARKETOPTIONLISTVESTTEACHVIEW = 465;

  private static final int LAYOUT_MARKETRECENTREPORTTABLAYOUTITEMVIEW = 466;

  private static final int LAYOUT_MARKETRECENTREPORTTABLAYOUTVIEW = 467;

  private static final int LAYOUT_MARKETSCORECOMPARESUMMARYVIEW = 468;

  private static final int LAYOUT_MARKETSEARCHHELPITEMVIEW = 469;

  private static final int LAYOUT_MARKETSEARCHMAINDOLPHINCARDVIEW = 470;

  private static final int LAYOUT_MARKETSEARCHPORTAIITEMVIEW = 471;

  private static final int LAYOUT_MARKETSEARCHPORTAIVIEW = 472;

  private static final int LAYOUT_MARKETSTOCKDETAILANALYSTRATINGVIEW = 473;

  private static final int LAYOUT_MARKETSTOCKDETAILBUSINESSVIEW = 474;

  private static final int LAYOUT_MARKETSTOCKDETAILCAPITAL = 475;

  private static final int LAYOUT_MARKETSTOCKDETAILDEEPALLDATAITEMVIEW = 476;

  private static final int LAYOUT_MARKETSTOCKDETAILDEEPDATACHARTITEMDOTVIEW = 477;

  private static final int LAYOUT_MARKETSTOCKDETAILDEEPDATACHARTITEMVIEW = 478;

  private static final int LAYOUT_MARKETSTOCKDETAILDEEPEMPTYVIEW = 479;

  private static final int LAYOUT_MARKETSTOCKDETAILDEEPTAB = 480;

  private static final int LAYOUT_MARKETSTOCKDETAILDEEPTITLEVIEW = 481;

  private static final int LAYOUT_MARKETSTOCKDETAILGRADESHAREHOLDERFRAGMENT = 482;

  private static final int LAYOUT_MARKETSTOCKDETAILKEYFACTORCHARTITEMVIEW = 483;

  private static final int LAYOUT_MARKETSTOCKDETAILSEGMENTACTIVITY = 484;

  private static final int LAYOUT_MARKETSTOCKDETAILSEGMENTBUSINESSFRAGMENT = 485;

  private static final int LAYOUT_MARKETSTOCKDETAILSEGMENTVIEW = 486;

  /**
   * Values follow the order of these declarations, not a strict alphabetical order of the names.
   * The two NAMEPOP entries take 487 and 488, and SHAREHOLDERHEADERVIEW follows at 489. Search by
   * name rather than assuming a sorted position.
   */
  private static final int LAYOUT_MARKETSTOCKDETAILSHAREHOLDERNAMEPOP = 487;

  private static final int LAYOUT_MARKETSTOCKDETAILSHAREHOLDERNAMEPOPITEM = 488;

  private static final int LAYOUT_MARKETSTOCKDETAILSHAREHOLDERHEADERVIEW = 489;

  private static final int LAYOUT_MARKETSTOCKDETAILSHAREHOLDERITEMVIEW = 490;

  private static final int LAYOUT_MARKETSTOCKDETAILSHAREHOLDERVIEW = 491;

  private static final int LAYOUT_MARKETSTOCKDETAILSHARELISTITEM = 492;

  private static final int LAYOUT_MARKETSTOCKDETAILSHARELISTOVERVIEWITEM = 493;

  private static final int LAYOUT_MARKETSTOCKDETAILSHORTSELLDATA = 494;

  private static final int LAYOUT_MARKETSTOCKDETAILSUMMARYACTIVITY = 495;

  private static final int LAYOUT_MARKETSTOCKDETAILVALUATIONVALUESVIEW = 496;

  private static final int LAYOUT_MARKETSTOCKENTRANCEDIALOG = 497;

  private static final int LAYOUT_MARKETSTOCKINVESTMENTFINANCINGACTIVITY = 498;

  private static final int LAYOUT_MARKETSTOCKNOTICERECENTLIVEVIEW = 499;

  private static final int LAYOUT_MARKETSTOCKREVENUENAMEPOP = 500;

  private static final int LAYOUT_MARKETSTOCKSTAKEHOLDERSVIEW = 501;

  private static final int LAYOUT_MARKETSTOCKSUPPLYCHAINDETAILACTIVITY = 502;

  private static final int LAYOUT_MARKETSTOCKTOPINFOEXPANDDIALOG = 503;

  private static final int LAYOUT_MARKETTEMPERATURECHARTMARKER = 504;

  private static final int LAYOUT_MARKETTEMPERATURECHARTVIEW = 505;

  private static final int LAYOUT_MARKETTEMPERATUREMAKETSGROUPVIEW = 506;

  private static final int LAYOUT_MARKETTEMPERATUREMARKETSITEMVIEW = 507;

  private static final int LAYOUT_MARKETTITLEBAR = 508;

  private static final int LAYOUT_MARKETUSSTOCKSETSHOWACTIVITY = 509;

  private static final int LAYOUT_MARKETVALUATIONCHARTMARKITEMVIEW = 510;

  private static final int LAYOUT_MARKETVIEWARBITRAGEDETAIL = 511;

  private static final int LAYOUT_MARKETVIEWCHARTTIMECHOOSE = 512;

  private static final int LAYOUT_MARKETVIEWDETAILNOQUOTEBASEINFONEW = 513;

  private static final int LAYOUT_MARKETVIEWDETAILNOQUOTECOMPANYINTRO = 514;

  private static final int LAYOUT_MARKETVIEWDETAILNOQUOTECOMPANYOVERVIEW = 515;

  private static final int LAYOUT_MARKETVIEWDETAILNOQUOTECOMPANYPRODUCT = 516;

  private static final int LAYOUT_MARKETVIEWDETAILNOQUOTEGROUPNOTICE = 517;

  private static final int LAYOUT_MARKETVIEWDETAILNOQUOTEQUERY = 518;

  private static final int LAYOUT_MARKETVIEWETFASSETALLOCATION = 519;

  private static final int LAYOUT_MARKETVIEWFINANCIAL = 520;

  private static final int LAYOUT_MARKETVIEWFINANCIALTIMECHOSE = 521;

  private static final int LAYOUT_MARKETVIEWFUNDFEATURED = 522;

  private static final int LAYOUT_MARKETVIEWGLOBALMARKETAH = 523;

  private static final int LAYOUT_MARKETVIEWGLOBALMARKETHOTETF = 524;

  private static final int LAYOUT_MARKETVIEWGLOBALMARKETINDEXMAP = 525;

  private static final int LAYOUT_MARKETVIEWGLOBALMARKETINDUSTRY = 526;

  private static final int LAYOUT_MARKETVIEWGLOBALMARKETLISTINDEX = 527;

  private static final int LAYOUT_MARKETVIEWGLOBALMARKETUGG = 528;

  private static final int LAYOUT_MARKETVIEWINDUSTRYRANKDATA = 529;

  private static final int LAYOUT_MARKETVIEWINVESTSTYLECHART = 530;

  private static final int LAYOUT_MARKETVIEWINVESTSTYLEDETAILCHART = 531;

  private static final int LAYOUT_MARKETVIEWLIVETRADINGIMPORTANTVIEW = 532;

  private static final int LAYOUT_MARKETVIEWOPTIONEVICTEDGUIDE = 533;

  private static final int LAYOUT_MARKETVIEWOPTIONUPGRADEQUOTEGUIDE = 534;

  private static final int LAYOUT_MARKETVIEWRECENTINFORMATION = 535;

  private static final int LAYOUT_MARKETVIEWRECENTINFORMATIONREPORT = 536;

  private static final int LAYOUT_MARKETVIEWSHORTCUT = 537;

  private static final int LAYOUT_MARKETVIEWSTOCKDETAILIPOBASEINFO = 538;

  private static final int LAYOUT_MARKETVIEWSTOCKDETAILTOPHOLDING = 539;

  private static final int LAYOUT_MARKETVIEWSTOCKDETAILTOPHOLDINGITEM = 540;

  private static final int LAYOUT_MARKETVIEWSTOCKFILTERHOTSTRATEGY = 541;

  private static final int LAYOUT_MARKETVIEWSTOCKGRADECHART = 542;

  private static final int LAYOUT_MARKETVIEWSTOCKGRADENEW = 543;

  private static final int LAYOUT_MARKETVIEWSTOCKMONEYFLOW = 544;

  private static final int LAYOUT_MARKETVIEWSTOCKPERFORMANCEFORECAST = 545;

  private static final int LAYOUT_MARKETVIEWSUPPLYDETAILATLAS = 546;

  private static final int LAYOUT_MARKETVIEWSUPPLYDETAILREVENUE = 547;

  private static final int LAYOUT_MARKETVIEWVALUATIONINDEXNEW = 548;

  /**
   * The numbering runs straight on when the prefix changes from MARKET to MODULE here, and later
   * to OCR, QUOTE and STOCK. Prefixes do not reset or reserve ranges, so a prefix cannot be
   * inferred from a value.
   */
  private static final int LAYOUT_MODULECNHKCAPITALHEADER = 549;

  private static final int LAYOUT_MODULERANKDETAILTITLE = 550;

  private static final int LAYOUT_OCRRECOGNIZEPICTUREFAILED = 551;

  private static final int LAYOUT_OCRRECOGNIZEDRESULT = 552;

  private static final int LAYOUT_OCRRECOGNIZINGPICTURE = 553;

  private static final int LAYOUT_QUOTEDYNAMICCONFIG = 554;

  private static final int LAYOUT_QUOTEOVERLAYLISTVIEW = 555;

  private static final int LAYOUT_QUOTEOVERLAYRESULTVIEW = 556;

  private static final int LAYOUT_STOCKBOARDINFO = 557;

  private static final int LAYOUT_STOCKCAPITALFLOWVERTGRAPH = 558;

  private static final int LAYOUT_STOCKCAPITALHISTORYGRAPH = 559;

  private static final int LAYOUT_STOCKCONTRASTCORPORATEACTION = 560;

  private static final int LAYOUT_STOCKCONTRASTKLINE = 561;

  private static final int LAYOUT_STOCKCONTRASTKLINETITLE = 562;

  private static final int LAYOUT_STOCKCONTRASTKLINETITLECORE = 563;

  private static final int LAYOUT_STOCKDETAILCONCEPTBRIEF = 564;

  private static final int LAYOUT_STOCKDETAILGRADEVIEW = 565;

  private static final int LAYOUT_STOCKDETAILHISTORYRETURNCHARTVIEW = 566;

  private static final int LAYOUT_STOCKDETAILHISTORYRETURNVIEW = 567;

  private static final int LAYOUT_STOCKDETAILINVESTTYPESCOREVIEW = 568;

  private static final int LAYOUT_STOCKDETAILINVESTTYPEVIEW = 569;

  private static final int LAYOUT_STOCKDETAILLBSCOREANALYSTSHAREVIEW = 570;

  private static final int LAYOUT_STOCKDETAILLBSCORECOMPARESHAREVIEW = 571;

  private static final int LAYOUT_STOCKDETAILLBSCORESHAREVIEW = 572;

  private static final int LAYOUT_STOCKDETAILLBSTYLESHAREVIEW = 573;

  private static final int LAYOUT_STOCKDETAILNEWINCLUDETITLEBAR = 574;

  private static final int LAYOUT_STOCKDETAILOPERATINGSTATEMENTVIEW = 575;

  private static final int LAYOUT_STOCKDETAILSCOREPROGRESSBARVIEW = 576;

  private static final int LAYOUT_STOCKDETAILSHARELISTVIEW = 577;

  private static final int LAYOUT_STOCKDETAILSTOCKHOLD = 578;

  private static final int LAYOUT_STOCKGRADEPIEVIEW = 579;

  private static final int LAYOUT_STOCKGRADERATIOVIEW = 580;

  private static final int LAYOUT_STOCKHOLDFUND = 581;

  private static final int LAYOUT_STOCKINDUSTRYCHAINDETAILSHARECONTENT = 582;

  private static final int LAYOUT_STOCKINVESTTYPEVIEW = 583;

  private static final int LAYOUT_STOCKLBSCORESHARECONTENT = 584;

  private static final int LAYOUT_STOCKLBSTYLESHARECONTENT = 585;

  private static final int LAYOUT_STOCKNEWDETAILVIEWCOMPANYONEWORD = 586;

  private static final int LAYOUT_STOCKNEWDETAILVIEWCOMPANYPRODUCT = 587;

  private static final int LAYOUT_STOCKNEWDETAILVIEWFLASHNEWS = 588;

  private static final int LAYOUT_STOCKNEWDETAILVIEWIMPORTANTNEWS = 589;

  private static final int LAYOUT_STOCKNEWDETAILVIEWIMPORTANTNEWSQUOTE = 590;

  private static final int LAYOUT_STOCKNEWDETAILVIEWINVESTRELATIONS = 591;

  private static final int LAYOUT_STOCKNEWDETAILVIEWLBSCORE = 592;

  private static final int LAYOUT_STOCKNEWDETAILVIEWLBSTYLE = 593;

  private static final int LAYOUT_STOCKNEWDETAILVIEWSCORE2 = 594;

  private static final int LAYOUT_STOCKNEWDETAILVIEWSCORE3 = 595;

  private static final int LAYOUT_STOCKNEWDETAILVIEWSENIOREXECUTIVE = 596;

  private static final int LAYOUT_STOCKNEWDETAILVIEWSTANDINFO = 597;

  private static final int LAYOUT_STOCKNEWDETAILVIEWSTOCKHOLDER = 598;

  private static final int LAYOUT_STOCKNEWDETAILVIEWTOPINFO = 599;

  private static final int LAYOUT_STOCKNEWDETAILVIEWTOPINFO2 = 600;

  private static final int LAYOUT_STOCKORDERLIST = 601;

  private static final int LAYOUT_STOCKOVERVIEWSHARECONTENT = 602;

  private static final int LAYOUT_STOCKRECOMMENDVIEW = 603;

  private static final int LAYOUT_STOCKSHAREHEADER = 604;

  private static final int LAYOUT_STOCKSUPPLYRADIOBUTTONGROUP = 605;

  private static final int LAYOUT_STOCKVIEWFINANCIALREPORTLIST = 606;

  /**
   * This is the highest value in the run. Appending a constant at 608 extends the run without
   * shifting any existing value, while inserting in the middle means renumbering everything after
   * it.
   */
  private static final int LAYOUT_SUPPLYATLASDETAILITEM = 607;
}
