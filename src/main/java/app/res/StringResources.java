/*
 * Maps each piece of text the program shows to an integer identifier, one public static int per
 * entry, which callers read by field name and pass on. There are no methods and no call order;
 * these fields are the only state. None is final, so none is a compile-time constant: a field
 * can't serve as a switch case label, and an assignment to one anywhere changes the value every
 * later reader gets. Values rise down the listing, with one exception noted below.
 */
package app.res;

/**
 * Declared abstract and with no constructor of its own, so it cannot be created with new, and all
 * access goes through the class name. A subclass would share these same static fields rather than
 * receive copies of them.
 */
public abstract class StringResources {
    /**
     * First and lowest value in the table. From here to the end each value is larger than the one
     * before, except at appName, so every field has its own number. Neighbours often differ by
     * one, as about 2131951643 and activateNfc 2131951644 do, but not always.
     */
    public static int about = 2131951643;
    public static int activateNfc = 2131951644;
    public static int activating = 2131951645;
    public static int activationFailed = 2131951646;
    public static int activationSuccessful = 2131951647;
    public static int addFixtures = 2131951648;
    public static int addFixturesFailTip = 2131951649;
    public static int addFixturesSuccessTip = 2131951650;
    public static int addSuccessful = 2131951651;
    public static int addToScene = 2131951652;
    public static int adding = 2131951653;
    public static int agree = 2131951654;
    public static int agreePrivacyPolicy = 2131951655;
    public static int allFixtures = 2131951656;
    public static int allGroups = 2131951657;
    /**
     * app_name and appName are two fields with different values, 2131951660 and 2131951659, so
     * they select different entries and cannot be swapped for one another. This is the only place
     * where listing order and value order disagree: appName is listed second but has the smaller
     * number, and 2131951661 belongs to no field here.
     */
    public static int app_name = 2131951660;
    public static int appName = 2131951659;
    public static int autoLanguage = 2131951662;
    public static int back = 2131951663;
    public static int beacon = 2131951664;
    public static int blueWhite = 2131951665;
    public static int bluetoothConnectionPermissionInfo = 2131951666;
    public static int bluetoothPermission = 2131951667;
    public static int cameraPermission = 2131951685;
    public static int cameraPermissionInfo = 2131951686;
    public static int cancel = 2131951687;
    /**
     * cct and cct2 differ only by the suffix and by one in value, 2131951688 against 2131951689.
     * Choosing the unsuffixed name gives a different entry than the numbered one.
     */
    public static int cct = 2131951688;
    public static int cct2 = 2131951689;
    public static int cctChase = 2131951690;
    public static int cctMode = 2131951691;
    public static int cctValues = 2131951692;
    public static int cctValues2 = 2131951693;
    public static int checkForUpdate = 2131951697;
    public static int checkForUpdateTip = 2131951698;
    public static int chineseLanguage = 2131951699;
    public static int color = 2131951701;
    public static int confirm = 2131951703;
    public static int connectFailure = 2131951704;
    public static int contactUs = 2131951705;
    public static int content = 2131951706;
    public static int continues = 2131951707;
    public static int createAConfigFile = 2131951708;
    public static int ctb = 2131951709;
    public static int cto = 2131951710;
    public static int currentVersion = 2131951711;
    public static int delete = 2131951712;
    public static int deleteDemoSceneTip = 2131951713;
    public static int deleteFixture = 2131951714;
    public static int deleteFixtureConfirmation = 2131951715;
    public static int deleteGroup = 2131951716;
    public static int deleteGroupConfirmation = 2131951717;
    public static int deleteScene = 2131951718;
    public static int deleteSceneConfirmation = 2131951719;
    public static int demoScene = 2131951720;
    public static int demoSceneEditTip = 2131951721;
    public static int demoSceneIntroduction = 2131951722;
    public static int demoSceneNfcAddDeviceTip = 2131951723;
    public static int detectOTAUpgrades = 2131951724;
    public static int deviceOffTip = 2131951725;
    public static int dim = 2131951726;
    public static int dim2 = 2131951727;
    public static int dimDefaultValues = 2131951728;
    public static int disagree = 2131951729;
    public static int effect = 2131951730;
    public static int englishLanguage = 2131951731;
    public static int enterOTAFail = 2131951732;
    public static int explosion = 2131951735;
    public static int exportTip = 2131951736;
    public static int fanMode = 2131951740;
    public static int fanPerformanceMode = 2131951741;
    public static int fanPerformanceModeDescription = 2131951742;
    public static int fanQuiteMode = 2131951743;
    public static int fanQuiteModeDescription = 2131951744;
    public static int fanSmartMode = 2131951745;
    public static int fanSmartModeDescription = 2131951746;
    public static int faultyBulb = 2131951747;
    public static int fire = 2131951748;
    public static int fireworks = 2131951749;
    public static int firmwareUpdate = 2131951750;
    public static int fixtures = 2131951751;
    public static int fixturesFound = 2131951752;
    public static int full = 2131951753;
    public static int gel = 2131951754;
    public static int gr = 2131951755;
    public static int grDefaultValues = 2131951756;
    public static int group = 2131951757;
    public static int half = 2131951758;
    /**
     * hue, hue2 and hue3 take three consecutive values, 2131951760 to 2131951762, and each is a
     * separate entry. The same pattern holds for saturation, saturation2 and saturation3 further
     * down, and for the numbered intensity and DefaultValues pairs.
     */
    public static int hue = 2131951760;
    public static int hue2 = 2131951761;
    public static int hue3 = 2131951762;
    public static int hueDefaultValues = 2131951763;
    public static int hueDefaultValues2 = 2131951764;
    public static int importFailureTip = 2131951766;
    public static int importSuccess = 2131951767;
    public static int inputValue = 2131951768;
    public static int intensity = 2131951769;
    public static int intensity2 = 2131951770;
    public static int intensityDefaultValues = 2131951771;
    public static int intensityDefaultValues2 = 2131951772;
    public static int invalidQRCode = 2131951773;
    public static int joinSuccessful = 2131951775;
    public static int joining = 2131951776;
    public static int language = 2131951777;
    public static int later = 2131951778;
    public static int latestFirmware = 2131951779;
    public static int latestVersion = 2131951780;
    public static int lightConfigureFile = 2131951781;
    public static int lightning = 2131951782;
    public static int locationPermission = 2131951783;
    public static int locationPermissionInfo = 2131951784;
    public static int lock = 2131951785;
    public static int lv = 2131951786;
    /**
     * Values are not contiguous: lv is 2131951786, and nearNFC jumps to 2131951888, a gap of 102.
     * An entry's number therefore can't be worked out from a neighbour's by adding an offset, so
     * each must be read from its own field. Smaller gaps occur too, as from sos at 2131951955 to
     * start at 2131951973.
     */
    public static int nearNFC = 2131951888;
    public static int networkFailure = 2131951889;
    public static int newFixtures = 2131951890;
    public static int newFixturesByNFC = 2131951891;
    public static int newFixturesByNFCIntroduction = 2131951892;
    public static int newFixturesIntroduction = 2131951893;
    public static int newGroup = 2131951894;
    public static int newGroupIntroduction = 2131951895;
    public static int newGroupTip = 2131951896;
    public static int newVersion = 2131951897;
    public static int nfcIsNotAvailable = 2131951898;
    public static int nfcScanTip = 2131951899;
    public static int noNFCDetected = 2131951900;
    public static int notJoinScene = 2131951901;
    public static int oneEighth = 2131951902;
    public static int openBluetooth = 2131951903;
    public static int openLocation = 2131951904;
    public static int otaUpgrade = 2131951905;
    public static int party = 2131951906;
    public static int photoPermission = 2131951912;
    public static int pick = 2131951913;
    public static int pickColor = 2131951914;
    public static int pleaseEnableNfc = 2131951915;
    public static int pleaseEnterText = 2131951916;
    public static int privacyPolicy = 2131951917;
    /**
     * privacyPolicyUrl, like supportUrl below, is an int identifier and not the address text. The
     * string it names has to be resolved from this number before the text itself is available.
     */
    public static int privacyPolicyUrl = 2131951918;
    public static int pullToRefresh = 2131951919;
    public static int pulsing = 2131951920;
    public static int quarter = 2131951921;
    public static int random = 2131951922;
    public static int rate = 2131951923;
    public static int readingNFCFailed = 2131951924;
    public static int redBlue = 2131951925;
    public static int redBlueWhite = 2131951926;
    public static int redWhite = 2131951927;
    public static int refreshing = 2131951928;
    public static int remainingMinutesTip = 2131951929;
    public static int remainingSecondsTip = 2131951930;
    public static int renameFixture = 2131951931;
    public static int renameGroup = 2131951932;
    public static int renameScene = 2131951933;
    public static int reset = 2131951934;
    public static int retry = 2131951935;
    public static int saturation = 2131951936;
    public static int saturation2 = 2131951937;
    public static int saturation3 = 2131951938;
    public static int saturationDefaultValues = 2131951939;
    public static int saturationDefaultValues2 = 2131951940;
    public static int save = 2131951941;
    public static int scene = 2131951942;
    public static int sceneExists = 2131951943;
    public static int selectAll = 2131951948;
    public static int selectColor = 2131951949;
    public static int settings = 2131951950;
    public static int setupGroup = 2131951951;
    public static int shared = 2131951952;
    public static int sos = 2131951955;
    public static int start = 2131951973;
    public static int stop = 2131951975;
    public static int strobe = 2131951976;
    public static int support = 2131951977;
    public static int supportUrl = 2131951978;
    public static int temporarilyShare = 2131951979;
    public static int threeQuarters = 2131951980;
    public static int tv = 2131951981;
    public static int type = 2131951982;
    public static int update = 2131951983;
    public static int updateAvailable = 2131951984;
    public static int upgradeTips = 2131951985;
    public static int upgradingFailure = 2131951986;
    public static int upgradingSuccess = 2131951987;
    public static int waitDevice = 2131951988;
    public static int welding = 2131951989;
    public static int white = 2131951990;
    /**
     * Last field and highest value, 2131951991. Together with about at 2131951643, it bounds every
     * value in this class.
     */
    public static int without = 2131951991;
}
