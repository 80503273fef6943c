/*
 * Defines the integer codes that name TV service commands, grouped by module. The high hex digit
 * of each code marks its module: 1 picture, 2 audio, 3 3D, 4 PC setting, 5 CEC, 6 channel, 7
 * source, 8 system, 9 factory, A HDMITx. Within each module the standard commands count up from
 * 0xN000, and a separate customer base sits at 0xN800. The class holds only static final int
 * fields, so nothing here runs or keeps state. Because every field is a compile-time constant,
 * Java copies its value into each class that reads it, so a changed code reaches callers only
 * after they are recompiled.
 */
package com.selnelor.android.tvapi.constant;

/**
 * Declared abstract and made only of constants, so it cannot be instantiated directly and serves
 * purely as a namespace, used as EnumSystemCmd.CMD_X or through a static import. A single int is
 * all that tells one command from another, so values must stay unique across the whole class. As
 * declared, no two fields share a value, and any new code must be checked against every block, not
 * just its own.
 */
public abstract class EnumSystemCmd {

    /**
     * Service-level codes sit below 0x1000, outside every module block. The init and deinit pair
     * differ only in the low bit: 0x0000 and 0x0001 for the service, 0x0010 and 0x0011 for the
     * customer pair.
     */
    public static final int CMD_SERVICE_INIT            = 0x0000;
    public static final int CMD_SERVICE_DEINIT          = 0x0001;
    /**
     * Follows the same low-bit pattern as the service pair above, offset by 0x10, so the four
     * lifecycle codes are 0, 1, 16 and 17 in decimal.
     */
    public static final int CMD_CUSTOMER_INIT           = 0x0010;
    public static final int CMD_CUSTOMER_DEINIT         = 0x0011;
    
    /**
     * Each customer base is the module's standard block start plus 0x800. Here that is 0x1000 +
     * 0x800 = 0x1800 (6144), which leaves 2048 codes, 0x1000 through 0x17FF, for standard picture
     * commands before they would run into the customer range.
     */
    public static final int CMD_PICTURE_CUSTOMER_BASE   = 0x1800; 

    /**
     * Audio customer base, 0x2000 + 0x800 = 0x2800 (10240). It is the only base that later fields
     * are computed from (the line-out and audio-output commands add 1 to 4 to it), so changing it
     * moves those four codes too.
     */
    public static final int CMD_AUDIO_CUSTOMER_BASE     = 0x2800; 
    
    /**
     * Channel customer base 0x6800 (26624), declared out of numeric order among the bases.
     * Declaration order carries no meaning here; only the values matter.
     */
    public static final int CMD_CHANNEL_CUSTOMER_BASE   = 0x6800; 
    
    /**
     * PC setting customer base 0x4800 (18432), lying 0x800 above the PC setting standard block
     * that starts at 0x4000.
     */
    public static final int CMD_PCSETTING_CUSTOMER_BASE = 0x4800; 
    
    /**
     * System customer base 0x8800 (34816); the standard system commands run from 0x8000 up to
     * 0x802C, far below it.
     */
    public static final int CMD_SYSTEM_CUSTOMER_BASE    = 0x8800; 
    
    /**
     * Source customer base 0x7800 (30720), above the source commands that run from 0x7000 to
     * 0x702A.
     */
    public static final int CMD_SOURCE_CUSTOMER_BASE    = 0x7800; 
    
    /**
     * Factory customer base 0x9800 (38912). The factory block is the largest standard block,
     * reaching 0x90A3, which still leaves 0x800 - 0xA4 = 1884 free codes before this base.
     */
    public static final int CMD_FACTORY_CUSTOMER_BASE   = 0x9800; 

    /**
     * CEC customer base 0x5800 (22528); the standard CEC commands only use 0x5000 through 0x5009.
     */
    public static final int CMD_CEC_CUSTOMER_BASE       = 0x5800;
    
    /**
     * HDMITx customer base 0xA800 (43008), the highest of the 0xN800 bases; 0xA000 to 0xA00B are
     * the standard HDMITx codes.
     */
    public static final int CMD_HDMITX_CUSTOMER_BASE    = 0xA800; 
    
    /**
     * 3D customer base 0x3800 (14336); the standard 3D commands occupy 0x3000 through 0x300A.
     */
    public static final int CMD_3D_CUSTOMER_BASE        = 0x3800; 
    
    /**
     * Breaks the 0xN800 pattern: it sits at 0xF100 rather than 0xF800, and there is no 0xF000
     * standard block, so codes derived from it must be checked against this offset rather than
     * assumed to follow the other bases.
     */
    public static final int CMD_EXTRA_CUSTOMER_BASE     = 0xF100; //61696;


/////////////////////////////////////////////////////////////////////////////////
/*    CmdFunction for Picture   */

    public static final int CMD_PICTURE_SETPICTUREMODE        = 0x1000;	   //set video mode
    /**
     * Most picture settings come as set/get pairs where set is even and get is the next odd value,
     * so here 0x1000 sets and 0x1001 reads back the same setting. Code that maps a set to its get
     * by adding 1 relies on this pairing holding for each pair it touches.
     */
    public static final int CMD_PICTURE_GETPICTUREMODE        = 0x1001;
    public static final int CMD_PICTURE_SETBRIGHTNESS         = 0x1002;
    public static final int CMD_PICTURE_GETBRIGHTNESS         = 0x1003;
    public static final int CMD_PICTURE_SETCONTRAST           = 0x1004;
    public static final int CMD_PICTURE_GETCONTRAST           = 0x1005;
    public static final int CMD_PICTURE_SETSATURATION         = 0x1006;
    public static final int CMD_PICTURE_GETSATURATION         = 0x1007;
    public static final int CMD_PICTURE_SETSHARPNESS          = 0x1008;
    public static final int CMD_PICTURE_GETSHARPNESS          = 0x1009;
    /**
     * Hue follows the same even/odd pattern as brightness and contrast: 0x100A sets, 0x100B gets.
     */
    public static final int CMD_PICTURE_SETHUE                = 0x100A;
    
    /**
     * The backlight level pair (0x100C/0x100D) and backlight enable pair (0x100E/0x100F) are
     * separate commands; enable does not reuse the level codes.
     */
    public static final int CMD_PICTURE_GETHUE                = 0x100B;
    public static final int CMD_PICTURE_SETBACKLIGHT          = 0x100C;
    public static final int CMD_PICTURE_GETBACKLIGHT          = 0x100D;
    public static final int CMD_PICTURE_SETBACKLIGHTENABLE    = 0x100E;
    public static final int CMD_PICTURE_GETBACKLIGHTENABLE    = 0x100F;
    public static final int CMD_PICTURE_SETCOLORTEMP          = 0x1010;
    /**
     * The value 0x1011 is still the get partner of 0x1010 even though the line is formatted
     * differently from its neighbours.
     */
    public static final int CMD_PICTURE_GETCOLORTEMP= 		    0x1011;
    public static final int CMD_PICTURE_SETCOLORTEMPDATA      = 0x1012;
    public static final int CMD_PICTURE_GETCOLORTEMPDATA      = 0x1013;
    public static final int CMD_PICTURE_SETCOLORSYSTEM        = 0x1014;
    /**
     * Color system pair 0x1014/0x1015 is distinct from the channel block's color system pair at
     * 0x601A/0x601B; the two share a name but not a code.
     */
    public static final int CMD_PICTURE_GETCOLORSYSTEM		    = 0x1015;
    public static final int CMD_PICTURE_SETCOLORGAIN          = 0x1016;
    public static final int CMD_PICTURE_GETCOLORGAIN          = 0x1017;
    
    /**
     * Film mode pair 0x1018/0x1019 is followed by four pairs declared get-before-set. Their values
     * still keep set even and get odd, so declaration order must not be mistaken for numeric
     * order.
     */
    public static final int CMD_PICTURE_SETFILMMODE           = 0x1018;
    public static final int CMD_PICTURE_GETFILMMODE           = 0x1019;

    /**
     * Declared get first, but 0x101B is the odd partner of the set at 0x101A, so the set/get
     * pattern still holds.
     */
    public static final int CMD_PICTURE_GETDEBLOCKING       = 0x101B;
    public static final int CMD_PICTURE_SETDEBLOCKING       = 0x101A;
    public static final int CMD_PICTURE_GETDERINGING          = 0x101D;
    public static final int CMD_PICTURE_SETDERINGING          = 0x101C;
    public static final int CMD_PICTURE_GETFLESHTONE        = 0x101F;
    public static final int CMD_PICTURE_SETFLESHTONE        = 0x101E;	
    /**
     * Noise reduction pair 0x1020/0x1021 is the last before a gap: no picture command uses 0x1022
     * or 0x1023, so those two values are free.
     */
    public static final int CMD_PICTURE_GETNR           	  = 0x1021;
    public static final int CMD_PICTURE_SETNR           	  = 0x1020;

    /**
     * Resumes the block after the unused 0x1022-0x1023 gap, keeping set on the even value 0x1024.
     */
    public static final int CMD_PICTURE_SETMEMCLEVEL          = 0x1024;    
    public static final int CMD_PICTURE_GETMEMCLEVEL          = 0x1025;

    /**
     * Another get-before-set declaration; the values 0x1026 (set) and 0x1027 (get) keep the
     * even/odd rule.
     */
    public static final int CMD_PICTURE_GETDCIENABLE          = 0x1027;
    public static final int CMD_PICTURE_SETDCIENABLE          = 0x1026;   
    
    public static final int CMD_PICTURE_SETDYNAMICBLENABLE  = 0x1028;       
    public static final int CMD_PICTURE_GETDYNAMICBLENABLE  = 0x1029;
    public static final int CMD_PICTURE_SETBLEXTENDENABLE   = 0x102A;
    public static final int CMD_PICTURE_GETBLEXTENDENABLE   = 0x102B;
    public static final int CMD_PICTURE_SETDEMOMODE           = 0x102C;
    public static final int CMD_PICTURE_GETDEMOMODE           = 0x102D;
    
    /**
     * Overscan enable is declared get first, but its set is 0x102E and its get 0x102F, the usual
     * pattern.
     */
    public static final int CMD_PICTURE_GETOVERSCANENABLE     = 0x102F;
    public static final int CMD_PICTURE_SETOVERSCANENABLE     = 0x102E;      
    public static final int CMD_PICTURE_SETGAMEMODEENABLE   = 0x1030;       
    public static final int CMD_PICTURE_GETGAMEMODEENABLE   = 0x1031;
    public static final int CMD_PICTURE_SETPCMODE             = 0x1032;           
    public static final int CMD_PICTURE_GETPCMODE             = 0x1033;
    public static final int CMD_PICTURE_SETASPECT             = 0x1034;
    public static final int CMD_PICTURE_GETASPECT             = 0x1035;
    /**
     * A get with no set partner. It takes the next free value 0x1036, and from here the even-set
     * rule flips: the following pairs set on odd and get on even.
     */
    public static final int CMD_PICTURE_GETAVAILASPECT      = 0x1036;
    
    /**
     * Freeze sets on 0x1037 (odd) and gets on 0x1038 (even) because the unpaired 0x1036 came just
     * before. Get is still set + 1, only the parity has changed.
     */
    public static final int CMD_PICTURE_SETFREEZE             = 0x1037;
    public static final int CMD_PICTURE_GETFREEZE             = 0x1038;
    
    /**
     * HDMI color range pair 0x1039/0x103A keeps get = set + 1 with the odd parity started by
     * freeze.
     */
    public static final int CMD_PICTURE_SETHDMICOLORRANGE   = 0x1039;     
    public static final int CMD_PICTURE_GETHDMICOLORRANGE   = 0x103A;
    /**
     * Read-only queries follow, declared out of numeric order: 0x103B is on the next line, 0x103C
     * here, then 0x103D and 0x103E. None has a set partner.
     */
    public static final int CMD_PICTURE_GETBRIGHTNESSHISTOGRAM= 0x103C;
    public static final int CMD_PICTURE_GETLSADCCHANNELVALUE= 0x103B;
    public static final int CMD_PICTURE_GETPIXNUMDISTR      = 0x103D;
    public static final int CMD_PICTURE_GETAVRBRIGHTNESS    = 0x103E;
    
    /**
     * Matrix backlight keeps get = set + 1 at 0x103F/0x1040, followed by more pairs up to the HDR
     * enable pair at 0x1049/0x104A.
     */
    public static final int CMD_PICTURE_SETMATRIXBACKLIGHT= 0x103F;
    public static final int CMD_PICTURE_GETMATRIXBACKLIGHT= 0x1040;    
    public static final int CMD_PICTURE_SETSRLEVEL            = 0x1041;
    public static final int CMD_PICTURE_GETSRLEVEL            = 0x1042;
    public static final int CMD_PICTURE_SETSCOPE              = 0x1043;
    public static final int CMD_PICTURE_GETSCOPE            = 0x1044;    
    public static final int CMD_PICTURE_SETHDRFIXMODE         = 0x1045;
    public static final int CMD_PICTURE_GETHDRFIXMODE         = 0x1046;
    public static final int CMD_PICTURE_GETHDRINFO            = 0x1047;
    public static final int CMD_PICTURE_GETHDRTYPE            = 0x1048;
    
    public static final int CMD_PICTURE_SETHDRENABLE        = 0x1049;
    public static final int CMD_PICTURE_GETHDRENABLE        = 0x104A;    
    /**
     * A run of one-way commands: 0x104B, 0x104C and 0x104D are sets with no get. Pairing resumes
     * at 0x104E/0x104F.
     */
    public static final int CMD_PICTURE_SETCAPTUREEN          = 0x104B;
    public static final int CMD_PICTURE_SETCAPTURE          = 0x104C;
    public static final int CMD_PICTURE_SETPIXELPICTURE     = 0x104D;
    public static final int CMD_PICTURE_SETPQMODULE           = 0x104E;	
    public static final int CMD_PICTURE_GETPQMODULE           = 0x104F;
    public static final int CMD_PICTURE_GETREALCLRSYS       = 0x1050;
    public static final int CMD_PICTURE_GETDIMSTRENGTHINFO  = 0x1051;
    public static final int CMD_PICTURE_SETDIMSTRENGTHLEVEL = 0x1052;
    public static final int CMD_PICTURE_GETDIMSTRENGTHLEVEL = 0x1053;
    public static final int CMD_PICTURE_SETLOCALDIMMINGENABLE= 0x1054;
    public static final int CMD_PICTURE_GETLOCALDIMMINGENABLE= 0x1055;
    public static final int CMD_PICTURE_SETLOCALDIMMINGDEMOMODE= 0x1056;
    public static final int CMD_PICTURE_GETLOCALDIMMINGDEMOMODE= 0x1057;
    public static final int CMD_PICTURE_GETLOCALDIMMINGDATA = 0x1058;
    public static final int CMD_PICTURE_SETINPUTCSCTYPE     = 0x1059;
    public static final int CMD_PICTURE_GETPIXELRGBINFO     = 0x105A;
    public static final int CMD_PICTURE_SETMEMCDELAY        = 0x105B;
    public static final int CMD_PICTURE_GETMEMCDELAY        = 0x105C;    
    /**
     * Ambilight pair 0x105D/0x105E. After it the codes are declared out of order: the display
     * offset set is 0x1060 and the region average read is 0x105F.
     */
    public static final int CMD_PICTURE_SETAMBILIGHT        = 0x105D;
    
    /**
     * Ambilight get 0x105E is the partner of the set at 0x105D above it.
     */
    public static final int CMD_PICTURE_GETAMBILIGHT                 = 0x105E;
    /**
     * A set with no get, at 0x1060, one above the region average read declared on the next line
     * (0x105F).
     */
    public static final int CMD_PICTURE_SETDISPLAYOFFSET = 0x1060;
    public static final int CMD_PICTURE_GETREGIONAVRRGB = 0x105F;
    public static final int CMD_PICTURE_GETMICRODIMDATA = 0x1061;   
    public static final int CMD_PICTURE_SETWSSENABLE= 0x1062;
    public static final int CMD_PICTURE_GETWSSENABLE= 0x1063;
    public static final int CMD_PICTURE_SETEUROPEAMBILIGHT = 0x1064;
    public static final int CMD_PICTURE_GETEUROPEAMBILIGHT = 0x1065;
    public static final int CMD_PICTURE_GETEUROPEREGIONAVRRGB = 0x1066;
    
    /**
     * This pair at 0x1067/0x1068 is the last picture pair in consecutive order. The codes after it
     * jump about: 0x1069, then 0x1070 and 0x1071, leaving 0x106A through 0x106F unused.
     */
    public static final int CMD_PICTURE_SETODENABLE = 0x1067;
    public static final int CMD_PICTURE_GETODENABLE = 0x1068;
    
    /**
     * Declared before 0x1069 but numerically after it. It sits at 0x1070, beyond the unused
     * 0x106A-0x106F range.
     */
    public static final int CMD_PICTURE_GETDCIHEBSCURVE = 0x1070;
    
    /**
     * Fills 0x1069, the value directly after the last pair above.
     */
    public static final int CMD_PICTURE_GETHISTGRAM = 0x1069;
    
    /**
     * Highest picture code, 0x1071, still far below the picture customer base 0x1800.
     */
    public static final int CMD_PICTURE_GETDYNAMICVURVEDATA = 0x1071;
    
    
    /////////////////////////////////////////////////////////////////////////////////
    /*    CmdFunction for audio   */

    public static final int CMD_AUDIO_SETSOUNDMODE            = 0x2000;
    /**
     * Audio pairs follow the even-set, odd-get pattern from 0x2000, so 0x2000 sets and 0x2001
     * reads the same setting.
     */
    public static final int CMD_AUDIO_GETSOUNDMODE            = 0x2001;
    
    /**
     * The set/get pairs continue without gaps up to mute at 0x200E/0x200F.
     */
    public static final int CMD_AUDIO_SETHANGMODE             = 0x2002;
    public static final int CMD_AUDIO_GETHANGMODE             = 0x2003;
    
    public static final int CMD_AUDIO_SETINPUTVOLUME          = 0x2004;
    public static final int CMD_AUDIO_GETINPUTVOLUME          = 0x2005;
    
    /**
     * Output volume pair 0x2006/0x2007 is separate from the input volume pair 0x2004/0x2005 above.
     */
    public static final int CMD_AUDIO_SETVOLUME               = 0x2006;
    public static final int CMD_AUDIO_GETVOLUME               = 0x2007;
    public static final int CMD_AUDIO_SETSTEREOMODE           = 0x2008;
    public static final int CMD_AUDIO_GETSTEREOMODE           = 0x2009;
    public static final int CMD_AUDIO_SETAVSYNC               = 0x200A;
    public static final int CMD_AUDIO_GETAVSYNC               = 0x200B;
    
    public static final int CMD_AUDIO_SETSPEAKEROUTPUT        = 0x200C;
    public static final int CMD_AUDIO_GETSPEAKEROUTPUT        = 0x200D;
    public static final int CMD_AUDIO_SETMUTE                 = 0x200E;
    public static final int CMD_AUDIO_GETMUTE                 = 0x200F;
    /**
     * The block skips 0x2010 and 0x2011, so this pair resumes at 0x2012/0x2013 with the same
     * even-set parity.
     */
    public static final int CMD_AUDIO_SETSPDIFENABLE		   = 0x2012;
    public static final int CMD_AUDIO_GETSPDIFENABLE		   = 0x2013;
    public static final int CMD_AUDIO_SETSPDIFMODE		    = 0x2014;
    public static final int CMD_AUDIO_GETSPDIFMODE		    = 0x2015;
    public static final int CMD_AUDIO_SETDOLBYMODE  			 = 0x2016;
    public static final int CMD_AUDIO_GETDOLBYMODE  			 = 0x2017;

    public static final int CMD_AUDIO_SETARCMODE   			 = 0x2018;
    public static final int CMD_AUDIO_GETARCMODE   			 = 0x2019;
    /**
     * A read-only query at 0x201A. The enable pair then starts on the odd value 0x201B, with its
     * get at 0x201C.
     */
    public static final int CMD_AUDIO_GETARCSUPPORTED		  = 0x201A;
    public static final int CMD_AUDIO_SETARCENABLE 			= 0x201B;
    public static final int CMD_AUDIO_GETARCENABLE 			= 0x201C;
    /**
     * A set with no get partner, at 0x201D. The following pairs return to even-set, odd-get from
     * 0x201E.
     */
    public static final int CMD_AUDIO_SETARCVOLUME 			= 0x201D;
    
    public static final int CMD_AUDIO_SETSUBWOOFERENABLE 	  = 0x201E;
    public static final int CMD_AUDIO_GETSUBWOOFERENABLE 	  = 0x201F;
    public static final int CMD_AUDIO_SETSUBWOOFERVOL 		 = 0x2020;
    public static final int CMD_AUDIO_GETSUBWOOFERVOL 		 = 0x2021;
    public static final int CMD_AUDIO_SETPRESCALE 			  = 0x2022;
    public static final int CMD_AUDIO_GETPRESCALE 			  = 0x2023;
    public static final int CMD_AUDIO_SETAMPMUTE              = 0x2024;
    public static final int CMD_AUDIO_GETAMPMUTE              = 0x2025;
    
    public static final int CMD_AUDIO_SETEFFECTPARAMETER      = 0x2026;
    public static final int CMD_AUDIO_GETEFFECTPARAMETER      = 0x2027;
    public static final int CMD_AUDIO_SETADVANCEDEFFECTPARAMETER = 0x2028;
    public static final int CMD_AUDIO_GETADVANCEDEFFECTPARAMETER = 0x2029;
    /**
     * These pairs run up to 0x202D. After them no standard audio code is used from 0x202E to
     * 0x203C.
     */
    public static final int CMD_AUDIO_SETAUDIODEV			    = 0x202A;
    public static final int CMD_AUDIO_GETAUDIODEV			    = 0x202B;
    public static final int CMD_AUDIO_SETAVCATTR				 = 0x202C;
    public static final int CMD_AUDIO_GETAVCATTR				 = 0x202D;
    
    // these four live in the audio customer range
    public static final int CMD_AUDIO_SETLINEOUTSTATE     = CMD_AUDIO_CUSTOMER_BASE+0x01;
    /**
     * Computed from the audio customer base as 0x2800 + 0x02 = 0x2802 (10242); its set partner is
     * 0x2801. The offsets start at 1, so the base value 0x2800 itself is not a command.
     */
    public static final int CMD_AUDIO_GETLINEOUTSTATE     = CMD_AUDIO_CUSTOMER_BASE+0x02;
    
    /**
     * 0x2800 + 0x03 = 0x2803 for set and 0x2800 + 0x04 = 0x2804 for get, so within the customer
     * range sets land on odd values and gets on even ones.
     */
    public static final int CMD_AUDIO_SETAUDIOOUTPUTSTATE = CMD_AUDIO_CUSTOMER_BASE+0x03;
    public static final int CMD_AUDIO_GETAUDIOOUTPUTSTATE = CMD_AUDIO_CUSTOMER_BASE+0x04;

    /**
     * Declared first but numerically last of this group. The track queries below take 0x203D to
     * 0x203F, this one 0x2040, and the mute set 0x2041.
     */
    public static final int CMD_AUDIO_GETAUDIOSTREAMINFO = 0x2040;
    public static final int CMD_AUDIO_GETTRACKINFO = 0x203D;
    public static final int CMD_AUDIO_GETTRACKATTR = 0x203E;
    public static final int CMD_AUDIO_GETTRACKPRESCALE = 0x203F;
    /**
     * Highest standard audio code, 0x2041, well under the 0x2800 customer base.
     */
    public static final int CMD_AUDIO_SETUSRAUDIOMUTE = 0x2041;

    /////////////////////////////////////////////////////////////////////////////////
    /*    CmdFunction for 3D      */

    public static final int CMD_3D_SET3DMODE                 = 0x3000;
    /**
     * 3D pairs follow even-set, odd-get from 0x3000, ending with the read-only status at 0x300A.
     */
    public static final int CMD_3D_GET3DMODE                 = 0x3001;
    public static final int CMD_3D_SETSWITCHLR               = 0x3002;
    public static final int CMD_3D_GETSWITCHLR               = 0x3003;
    public static final int CMD_3D_SETDEPTH                  = 0x3004;
    public static final int CMD_3D_GETDEPTH                  = 0x3005;
    public static final int CMD_3D_SETVIEW                   = 0x3006;
    public static final int CMD_3D_GETVIEW                   = 0x3007;
    public static final int CMD_3D_SET3DTO2D                 = 0x3008;
    public static final int CMD_3D_GET3DTO2D                 = 0x3009;
    /**
     * A read-only code with no set partner, the last 3D code; 0x300B through 0x37FF remain unused
     * before the 3D customer base.
     */
    public static final int CMD_3D_GET3DSTATUS               = 0x300A;

    /////////////////////////////////////////////////////////////////////////////////
    /*    CmdFunction for channel      */

    public static final int CMD_CHANNEL_GETMAXTUNERFREQ      = 0x6000;
    /**
     * Channel codes begin at 0x6000 with two read-only frequency limits. The scan commands from
     * 0x6002 onward are single actions, not set/get pairs.
     */
    public static final int CMD_CHANNEL_GETMINTUNERFREQ      = 0x6001;
    public static final int CMD_CHANNEL_AUTOSCANBYFULLBAND   = 0x6002;
    public static final int CMD_CHANNEL_AUTOSCANBYSPECIFEDBAND= 0x6003;
    public static final int CMD_CHANNEL_MANUALSCANBYSPECIFEDBAND= 0x6004;
    public static final int CMD_CHANNEL_MANUALSCANBYFULLBAND = 0x6005;
    public static final int CMD_CHANNEL_PAUSESCAN            = 0x6006;
    public static final int CMD_CHANNEL_RESUMESCAN           = 0x6007;
    
    /**
     * Queries and scan controls take consecutive values 0x6008-0x600C. The set/get pair for the
     * same setting then starts on the odd value 0x600D, with its get at 0x600E.
     */
    public static final int CMD_CHANNEL_GETSCANSTATUS        = 0x6008;
    public static final int CMD_CHANNEL_GETCURRENTFREQ       = 0x6009;
    public static final int CMD_CHANNEL_ENDMANNUALSCAN       = 0x600A;
    public static final int CMD_CHANNEL_EXITSCAN             = 0x600B;
    public static final int CMD_CHANNEL_FINETUNE             = 0x600C;
    public static final int CMD_CHANNEL_SETAFT               = 0x600D;
    public static final int CMD_CHANNEL_GETAFT               = 0x600E;
    
    /**
     * Program queries 0x600F-0x6012, declared out of order: the info query 0x6011 comes after the
     * count 0x6012 in the source.
     */
    public static final int CMD_CHANNEL_GETPROGLIST              = 0x600F;
    public static final int CMD_CHANNEL_GETCURPROGNUMBER         = 0x6010;
    /**
     * Numerically after the info query on the next line (0x6011), despite being declared first.
     */
    public static final int CMD_CHANNEL_GETAVAILPROGCOUNT         = 0x6012;
    public static final int CMD_CHANNEL_GETPROGIINFO         = 0x6011;
    
    /**
     * This pair starts on the odd value 0x6013, so here get is set + 1 with get even (0x6014).
     */
    public static final int CMD_CHANNEL_SETCHNSWITCHMODE     = 0x6013;
    public static final int CMD_CHANNEL_GETCHNSWITCHMODE     = 0x6014;
    public static final int CMD_CHANNEL_SELECTPROG           = 0x6015;
    public static final int CMD_CHANNEL_SELECTPROGDEFAULT    = 0x6016;
    public static final int CMD_CHANNEL_PROGRETURN              = 0x6017;
    public static final int CMD_CHANNEL_PROGUP               = 0x6018;
    public static final int CMD_CHANNEL_PROGDOWN             = 0x6019;
    
    /**
     * Color system pair 0x601A/0x601B, distinct from the picture block's pair 0x1014/0x1015.
     */
    public static final int CMD_CHANNEL_SETCOLORSYSTEM        = 0x601A;
    public static final int CMD_CHANNEL_GETCOLORSYSTEM        = 0x601B;
    public static final int CMD_CHANNEL_SETAUDIOSYSTEM       = 0x601C;
    public static final int CMD_CHANNEL_GETAUDIOSYSTEM       = 0x601D;
    public static final int CMD_CHANNEL_SETMTSMODE           = 0x601E;
    public static final int CMD_CHANNEL_GETMTSMODE           = 0x601F;
    public static final int CMD_CHANNEL_GETMTSMODELIST       = 0x6020;
    public static final int CMD_CHANNEL_SETFREQ              = 0x6021;
    
    /**
     * A read-only band query at 0x6022, followed by the volume offset pair 0x6023/0x6024 and three
     * single actions at 0x6025-0x6027.
     */
    public static final int CMD_CHANNEL_GETCURBAND           = 0x6022;
    public static final int CMD_CHANNEL_SETVOLOFFSET         = 0x6023;
    public static final int CMD_CHANNEL_GETVOLOFFSET         = 0x6024;
    public static final int CMD_CHANNEL_FAVORITE             = 0x6025;
    public static final int CMD_CHANNEL_DELETE               = 0x6026;
    public static final int CMD_CHANNEL_SKIP                 = 0x6027;
    
    public static final int CMD_CHANNEL_SETLOCK              = 0x6028;
    public static final int CMD_CHANNEL_GETLOCK              = 0x6029;
    public static final int CMD_CHANNEL_RENAME               = 0x602A;
    public static final int CMD_CHANNEL_SWAP                 = 0x602B;
    public static final int CMD_CHANNEL_CLEARALL             = 0x602C;
    public static final int CMD_CHANNEL_SETTUNERMODE         = 0x602D;
    public static final int CMD_CHANNEL_GETTUNERMODE         = 0x602E;
    
    /**
     * Count and info queries for favourite and unskipped programs end the channel block at 0x6032.
     */
    public static final int CMD_CHANNEL_GETFAVORITECOUNT     = 0x602F;
    public static final int CMD_CHANNEL_GETSELFAVORITEINFO   = 0x6030;
    public static final int CMD_CHANNEL_GETUNSKIPCOUNT       = 0x6031;
    public static final int CMD_CHANNEL_GETUNSKIPINFO        = 0x6032;

    ////////////////////////////////////////////////////////////////////////////////
    /*    CmdFunction for pc setting   */

    public static final int CMD_PCSETTING_PCAUTOADJUST        = 0x4000; //16384
    /**
     * Each PC setting set is odd and its get is the next even value: 0x4001 sets, 0x4002 reads.
     * Declarations list get first, which does not change that pairing.
     */
    public static final int CMD_PCSETTING_GETHPOSITION        = 0x4002; //16386
    public static final int CMD_PCSETTING_SETHPOSITION        = 0x4001; //16385
    public static final int CMD_PCSETTING_GETVPOSITION        = 0x4004; //16388
    public static final int CMD_PCSETTING_SETVPOSITION        = 0x4003; //16387
    public static final int CMD_PCSETTING_GETCLOCK            = 0x4006; //16390
    public static final int CMD_PCSETTING_SETCLOCK            = 0x4005;//16389
    public static final int CMD_PCSETTING_GETPHASE            = 0x4008;//16392
    /**
     * Phase set 0x4007 pairs with get 0x4008, the highest PC setting code.
     */
    public static final int CMD_PCSETTING_SETPHASE            = 0x4007;

    ////////////////////////////////////////////////////////////////////////////////
    /*    CmdFunction for system         */

    public static final int CMD_SYSTEM_RESTOREDEFAULT         = 0x08000;//32768
    /**
     * The leading zero in 0x08001 does not change the value: it is 0x8001. The pair gets on set +
     * 1 (0x8002).
     */
    public static final int CMD_SYSTEM_SETSCREENBLUE          = 0x08001;//32769
    public static final int CMD_SYSTEM_GETSCREENBLUE          = 0x08002;//32770

    /**
     * Power state commands 0x8003-0x8005 are single actions with no get partner.
     */
    public static final int CMD_SYSTEM_SHUTDOWN               = 0x08003;//32771
    public static final int CMD_SYSTEM_SUSPEND                = 0x08004;//32772
    public static final int CMD_SYSTEM_RESUME                 = 0x08005;//32773
    
    public static final int CMD_SYSTEM_SETPOWERONPANEL        = 0x08006;//32774
    public static final int CMD_SYSTEM_GETPOWERONPANEL        = 0x08007;//32775
    public static final int CMD_SYSTEM_SETLSADCKEY          = 0x08008;//32776
    public static final int CMD_SYSTEM_GETLSADCKEY            = 0x08009;//32777
    /**
     * A read-only version query at 0x800A, then two sets with no get (0x800B, 0x800C), before
     * pairing resumes at 0x800D/0x800E.
     */
    public static final int CMD_SYSTEM_GETBOOTVERSION		  = 0x0800A;//32778
    public static final int CMD_SYSTEM_SETPANELFIXOUTRATE     = 0x0800B;//32779
    public static final int CMD_SYSTEM_SETRESUMETIMER         = 0x0800C;//32780
    public static final int CMD_SYSTEM_SETHDMIEDIDTYPE        = 0x0800D;//32781
    public static final int CMD_SYSTEM_GETHDMIEDIDTYPE        = 0x0800E;//32782
    public static final int CMD_SYSTEM_SETCOUNTRY             = 0x0800F;//32783

    /**
     * Country get 0x8010 is the partner of the set at 0x800F. A read-only wakeup query at 0x8011
     * then moves the lock pairs onto odd sets from 0x8013.
     */
    public static final int CMD_SYSTEM_GETCOUNTRY             = 0x08010;//32784
    public static final int CMD_SYSTEM_GETWAKEUP              = 0x08011;//32785
    public static final int CMD_SYSTEM_GETCURRENTLOCK   	  = 0x08012;//32786
    public static final int CMD_SYSTEM_SETLOCKENABLE    	  = 0x08013;//32787
    public static final int CMD_SYSTEM_GETLOCKENABLE    	  = 0x08014;//32788
    public static final int CMD_SYSTEM_SETLOCKPWD 		  	  = 0x08015;//32789
    public static final int CMD_SYSTEM_GETLOCKPWD   	  	  = 0x08016;//32790
    public static final int CMD_SYSTEM_SETLOCKSRCENABLE 	  = 0x08017;//32791
    public static final int CMD_SYSTEM_GETLOCKSRCENABLE  	  = 0x08018;//32792
    public static final int CMD_SYSTEM_SETLOCKPARENT   	  	  = 0x08019;//32793
    public static final int CMD_SYSTEM_GETLOCKPARENT    	  = 0x0801A;//32794
    public static final int CMD_SYSTEM_SETLOCKPARENTUNRATING  = 0x0801B;//32795
    public static final int CMD_SYSTEM_GETLOCKPARENTUNRATING  = 0x0801C;//32796
    
    /**
     * Three restore actions, 0x801D-0x801F, have no get partners. The storage pair follows at
     * 0x8020/0x8021.
     */
    public static final int CMD_SYSTEM_RESTOREPIC        	  = 0x0801D;//32797
    public static final int CMD_SYSTEM_RESTOREAUD        	  = 0x0801E;//32798
    public static final int CMD_SYSTEM_RESTORESYS   		  = 0x0801F;//32799
    public static final int CMD_SYSTEM_SETEEPROMDATA   	  	  = 0x08020;//32800
    public static final int CMD_SYSTEM_GETEEPROMDATA          = 0x08021;//32801
    
    /**
     * Declared get first, but get 0x8023 = set 0x8022 + 1. The next two lines are a read-only
     * query (0x8025) and an unrelated set (0x8024), not a pair.
     */
    public static final int CMD_SYSTEM_GETAPSTANDBY           = 0x08023;//32803
    public static final int CMD_SYSTEM_SETAPSTANDBY           = 0x08022;//32802
    public static final int CMD_SYSTEM_GETCHIPCAP        	  = 0x08025;//32805
    public static final int CMD_SYSTEM_SETPRINTLEVEL          = 0x08024;//32804
    /**
     * Two pairs declared in reverse: status sets at 0x8029 and gets at 0x802A, and mode sets at
     * 0x802B and gets at 0x802C, the highest system code.
     */
    public static final int CMD_SYSTEM_GETWOLMODE             = 0x0802C;//32812
    public static final int CMD_SYSTEM_SETWOLMODE             = 0x0802B;//32811
    public static final int CMD_SYSTEM_GETWOLSTATUS           = 0x0802A;//32810
    public static final int CMD_SYSTEM_SETWOLSTATUS           = 0x08029;//32809

    /**
     * A set with no get partner, at 0x8028, between the wakeup enable pair and the status pair.
     */
    public static final int CMD_SYSTEM_SETNOSIGNALSUSPEND = 0x08028;//32808
    /**
     * This pair is the one place where get is below set: get is 0x8026 and set 0x8027, so code
     * that finds a get by adding 1 to a set would reach 0x8028 here instead.
     */
    public static final int CMD_SYSTEM_GETWAKEUPENABLE    = 0x08026;//32806

    /**
     * Set for wakeup enable at 0x8027, one above its get at 0x8026.
     */
    public static final int CMD_SYSTEM_SETWAKEUPENABLE    = 0x08027;//32807

    //for SourceSelect.
    public static final int CMD_SOURCE_SELECTSOURCE         = 0x7000;//28672
    /**
     * Source codes run from 0x7000. The first few are actions and queries, and the set/get pair
     * for window rect takes 0x7003/0x7004.
     */
    public static final int CMD_SOURCE_DESELECTSOURCE       = 0x7001;
    public static final int CMD_SOURCE_GETCURSOURCEID      = 0x7002;
    public static final int CMD_SOURCE_SETWINDOWRECT       = 0x7003;
    public static final int CMD_SOURCE_GETWINDOWRECT       = 0x7004;
    public static final int CMD_SOURCE_GETSELECTSOURCEID  = 0x7005;
    /**
     * Declared get first; set 0x7006 and get 0x7007 keep get = set + 1. The two list queries after
     * it are read-only, at 0x7009 and 0x7008.
     */
    public static final int CMD_SOURCE_GETBOOTSOURCE        = 0x7007;
    public static final int CMD_SOURCE_SETBOOTSOURCE        = 0x7006;
    public static final int CMD_SOURCE_GETAVAILSOURCELIST   = 0x7009;
    public static final int CMD_SOURCE_GETSOURCELIST        = 0x7008;
    /**
     * Read-only and action codes from 0x700A through 0x7016 have no set/get partners except where
     * a name pair appears.
     */
    public static final int CMD_SOURCE_GETTIMMINGINFO        = 0x700A;
    public static final int CMD_SOURCE_GETSIGNALSTATUS      = 0x700B;
    public static final int CMD_SOURCE_GETDVIMODE           = 0x700C;
    public static final int CMD_SOURCE_SETDUALDISPLAY       = 0x700D;
    public static final int CMD_SOURCE_SETDISPLAYONLEFT     = 0x700E;
    public static final int CMD_SOURCE_SETFOCUSWINDOW       = 0x700F;
    /**
     * Teletext commands take 0x7010-0x7016; closed-caption commands follow at 0x7017-0x701E.
     */
    public static final int CMD_SOURCE_SHOWTELETEXT          = 0x7010;
    public static final int CMD_SOURCE_ISTELETEXTVISIBLE    = 0x7011;
    public static final int CMD_SOURCE_SETTELETEXTCOMMAND    = 0x7012;
    public static final int CMD_SOURCE_SETTELETEXTSURFACE    = 0x7013;
    public static final int CMD_SOURCE_GETTELETEXTCURRENT    = 0x7014;
    public static final int CMD_SOURCE_GETTELETEXTLIST      = 0x7015;
    public static final int CMD_SOURCE_GETCURTTXAVAILABLE   = 0x7016;
    /**
     * The caption enable pair 0x7017/0x7018 follows odd-set, even-get within this block.
     */
    public static final int CMD_SOURCE_SETENABLECC          = 0x7017;
    public static final int CMD_SOURCE_GETENABLECC          = 0x7018;
    public static final int CMD_SOURCE_SHOWCC               = 0x7019;
    public static final int CMD_SOURCE_ISCCVISIBLE           = 0x701A;
    public static final int CMD_SOURCE_SETCCCHANNEL          = 0x701B;
    public static final int CMD_SOURCE_GETCCCHANNEL         = 0x701C;
    public static final int CMD_SOURCE_SETCCSURFACE          = 0x701D;
    public static final int CMD_SOURCE_GETCCVCHIP           = 0x701E;
    public static final int CMD_SOURCE_GETGRAPHICMODE       = 0x701F;
    public static final int CMD_SOURCE_GETMHLSTATUS         = 0x7020;
    public static final int CMD_SOURCE_GETMHLINUSE              = 0x7021;
    /**
     * The key-sending action 0x7022 sits among read-only MHL queries 0x7020-0x7025.
     */
    public static final int CMD_SOURCE_SENDRCPKEY           = 0x7022;
    public static final int CMD_SOURCE_GETVIDEODEFINITION   = 0x7023;
    public static final int CMD_SOURCE_GETMHLSIGNALSTATUS   = 0x7024;
    public static final int CMD_SOURCE_GETMHLCBUSSTATUS     = 0x7025;
    /**
     * After this query at 0x7026 the block skips 0x7027, so the language pair takes 0x7028/0x7029.
     */
    public static final int CMD_SOURCE_GETWINHANDLE         = 0x7026;
    /**
     * Language pair at 0x7028 (set) and 0x7029 (get) resumes after the unused 0x7027.
     */
    public static final int CMD_SOURCE_SETTTXLANGUAGE       = 0x7028;
    public static final int CMD_SOURCE_GETTTXLANGUAGE       = 0x7029;
    public static final int CMD_SOURCE_SHOWSUBTITLE             = 0x702A;
////////////////////////////////////////////////////////////////////////////

    //for CEC.
    public static final int CMD_CEC_GETUISTATUS           = 0x5000;//20480;
    /**
     * CEC codes are consecutive from 0x5000 to 0x5009; the UI status get (0x5000) comes before its
     * set (0x5001).
     */
    public static final int CMD_CEC_SETUISTATUS           = 0x5001;//20481;
    public static final int CMD_CEC_SETUICOMMAND          = 0x5002;//20482;
    public static final int CMD_CEC_DEBUG                 = 0x5003;//20483;
    public static final int CMD_CEC_GETDEVLIST            = 0x5004;//20484;
    public static final int CMD_CEC_REQUESTMENU           = 0x5005;//20485;
    public static final int CMD_CEC_SELECTDEVICE          = 0x5006;//20486;
    public static final int CMD_CEC_SETMENULAG            = 0x5007;//20487;
    public static final int CMD_CEC_BROADVENDORID         = 0x5008;//20488;
    /**
     * Highest CEC code, 0x5009; nothing else is used below the CEC customer base 0x5800.
     */
    public static final int CMD_CEC_SENDCECCMD            = 0x5009;//20489;

    //for Factory.
    public static final int CMD_FACTORY_AUTOCALIBRATION     = 0x9000;//36864;
    /**
     * Factory pairs from here set on odd and get on even: ADC gain offset sets at 0x9001 and gets
     * at 0x9002, after the single calibration action at 0x9000.
     */
    public static final int CMD_FACTORY_GETADCGAINOFFSET    = 0x9002;
    public static final int CMD_FACTORY_SETADCGAINOFFSET    = 0x9001;
    public static final int CMD_FACTORY_GETCOLORTEMP        = 0x9004;
    public static final int CMD_FACTORY_SETCOLORTEMP        = 0x9003;
    public static final int CMD_FACTORY_GETNLAPOINT       = 0x9006;
    public static final int CMD_FACTORY_SETNLAPOINT         = 0x9005;
    public static final int CMD_FACTORY_SETOVERSCAN         = 0x9007;
    public static final int CMD_FACTORY_GETOVERSCAN       = 0x9008;
    public static final int CMD_FACTORY_SETLVDSENABLE       = 0x9009;
    public static final int CMD_FACTORY_GETLVDSENABLE       = 0x900A;
      
    public static final int CMD_FACTORY_SETLVDSSPREADENABLE= 0x900B;
    public static final int CMD_FACTORY_GETLVDSSPREADENABLE= 0x900C;
    public static final int CMD_FACTORY_SETLVDSSPREADRATIO= 0x900D;
    public static final int CMD_FACTORY_GETLVDSSPREADRATIO = 0x900E;
    public static final int CMD_FACTORY_SETLVDSSPREADFREQ  = 0x900F;
    public static final int CMD_FACTORY_GETLVDSSPREADFREQ= 0x9010;
    public static final int CMD_FACTORY_SETLVDSDRVCURRENT= 0x9011;
    public static final int CMD_FACTORY_GETLVDSDRVCURRENT = 0x9012;
    public static final int CMD_FACTORY_SETLVDSCOMVOLTAGE = 0x9013;
    public static final int CMD_FACTORY_GETLVDSCOMVOLTAGE = 0x9014;
    
    public static final int CMD_FACTORY_SETDDRSPREADENABLE     = 0x9015;
    public static final int CMD_FACTORY_GETDDRSPREADENABLE     = 0x9016;
    public static final int CMD_FACTORY_SETDDRSPREADRATIO = 0x9017;
    public static final int CMD_FACTORY_GETDDRSPREADRATIO = 0x9018;
    public static final int CMD_FACTORY_SETDDRSPREADFREQ   = 0x9019;
    public static final int CMD_FACTORY_GETDDRSPREADFREQ = 0x901A;
                      
    /**
     * Declared before gamma but numerically after it: gamma takes 0x901B/0x901C and the test
     * pattern 0x901D/0x901E.
     */
    public static final int CMD_FACTORY_SETTESTPATTERN     = 0x901D;
    public static final int CMD_FACTORY_GETTESTPATTERN     = 0x901E;
    public static final int CMD_FACTORY_SETGAMMA       = 0x901B;
    public static final int CMD_FACTORY_GETGAMMA         = 0x901C;
    public static final int CMD_FACTORY_SETAGINGMODE      = 0x901F;
    public static final int CMD_FACTORY_GETAGINGMODE  = 0x9020;
    /**
     * A single action at 0x9021, after which pairs start on even values (0x9022/0x9023).
     */
    public static final int CMD_FACTORY_RESETNVM        = 0x9021;
    
    public static final int CMD_FACTORY_SETPANELINDEX   = 0x9022;
    public static final int CMD_FACTORY_GETPANELINDEX = 0x9023;
    public static final int CMD_FACTORY_SETATVINITIALCHANNEL= 0x9024;
    public static final int CMD_FACTORY_GETATVINITIALCHANNEL= 0x9025;
    public static final int CMD_FACTORY_SETPANELFLIPMIRROR= 0x9026;
    public static final int CMD_FACTORY_GETPANELFLIPMIRROR= 0x9027;
    public static final int CMD_FACTORY_SETWATCHDOG       = 0x9028;
    public static final int CMD_FACTORY_GETWATCHDOG     = 0x9029;
    public static final int CMD_FACTORY_SETUART       = 0x902A;
    public static final int CMD_FACTORY_GETUART     = 0x902B;
    public static final int CMD_FACTORY_SETOVERMODULATION = 0x902C;
    public static final int CMD_FACTORY_GETOVERMODULATION = 0x902D;
    public static final int CMD_FACTORY_SETFREQUENCYOFFSET    = 0x902E;
    public static final int CMD_FACTORY_GETFREQUENCYOFFSET  = 0x902F;
    public static final int CMD_FACTORY_SETTUNERBANDWIDTH       = 0x9030;
    public static final int CMD_FACTORY_GETTUNERBANDWIDTH   = 0x9031;
    public static final int CMD_FACTORY_SETNRTHRESHOLD      = 0x9032;
    public static final int CMD_FACTORY_GETNRTHRESHOLD     = 0x9033;
    
    public static final int CMD_FACTORY_SETAVCTHRESHOLD     = 0x9034;
    public static final int CMD_FACTORY_GETAVCTHRESHOLD  = 0x9035;
    
    public static final int CMD_FACTORY_SETPOWERMODE      = 0x9036;
    public static final int CMD_FACTORY_GETPOWERMODE    = 0x9037;
    /**
     * Declared get first. Power music takes 0x9038 (set) and 0x9039 (get), its volume
     * 0x903A/0x903B, and its number 0x903C/0x903D.
     */
    public static final int CMD_FACTORY_GETPOWERMUSIC         = 0x9039;
    public static final int CMD_FACTORY_SETPOWERMUSIC       = 0x9038;
    public static final int CMD_FACTORY_GETPOWERMUSICVOL    = 0x903B;
    public static final int CMD_FACTORY_SETPOWERMUSICVOL  = 0x903A;
    public static final int CMD_FACTORY_GETPOWERMUSICNO = 0x903D;
    public static final int CMD_FACTORY_SETPOWERMUSICNO = 0x903C;
    
    public static final int CMD_FACTORY_SETSUSPENDMODE  = 0x903E;
    public static final int CMD_FACTORY_GETSUSPENDMODE= 0x903F;
    public static final int CMD_FACTORY_SETVBOCLKENABLE = 0x9040;
    public static final int CMD_FACTORY_GETVBOCLKENABLE = 0x9041;
    public static final int CMD_FACTORY_SETVBOSPREADENABLE= 0x9042;
    public static final int CMD_FACTORY_GETVBOSPREADENABLE  = 0x9043;
    public static final int CMD_FACTORY_SETVBOSPREADRATIO  = 0x9044;
    public static final int CMD_FACTORY_GETVBOSPREADRATIO= 0x9045;
    public static final int CMD_FACTORY_SETVBOSPREADFREQ   = 0x9046;
    public static final int CMD_FACTORY_GETVBOSPREADFREQ= 0x9047;
    public static final int CMD_FACTORY_SETVBODRVCUR    = 0x9048;
    public static final int CMD_FACTORY_GETVBODRVCUR  = 0x9049;
    public static final int CMD_FACTORY_SETVBOEMPHASIS      = 0x904A;
    public static final int CMD_FACTORY_GETVBOEMPHASIS      = 0x904B;
    
    public static final int CMD_FACTORY_SETGMACCLKENABLE    = 0x904C;
    public static final int CMD_FACTORY_GETGMACCLKENABLE    = 0x904D;
    public static final int CMD_FACTORY_SETGMACSPREADENABLE   = 0x904E;
    public static final int CMD_FACTORY_GETGMACSPREADENABLE   = 0x904F;
    public static final int CMD_FACTORY_SETGMACSPREADRATIO  = 0x9050;
    public static final int CMD_FACTORY_GETGMACSPREADRATIO= 0x9051;
    public static final int CMD_FACTORY_SETGMACSPREADFREQ = 0x9052;
    public static final int CMD_FACTORY_GETGMACSPREADFREQ= 0x9053;
    public static final int CMD_FACTORY_SETGMACDRVCUR    = 0x9054;
    public static final int CMD_FACTORY_GETGMACDRVCUR    = 0x9055;
    public static final int CMD_FACTORY_SETUSB3SPREADENABLE              = 0x9056;
    public static final int CMD_FACTORY_GETUSB3SPREADENABLE = 0x9057;
    public static final int CMD_FACTORY_SETUSB3SPREADRATIO= 0x9058;
    public static final int CMD_FACTORY_GETUSB3SPREADRATIO= 0x9059;
    public static final int CMD_FACTORY_SETUSB3SPREADFREQ= 0x905A;
    public static final int CMD_FACTORY_GETUSB3SPREADFREQ  = 0x905B;
    public static final int CMD_FACTORY_SETUSB3DRVCUR    = 0x905C;
    public static final int CMD_FACTORY_GETUSB3DRVCUR    = 0x905D;
    public static final int CMD_FACTORY_SETPLLENABLE     = 0x905E;
    public static final int CMD_FACTORY_GETPLLENABLE     = 0x905F;
    public static final int CMD_FACTORY_SETCICLKENABLE       = 0x9060;
    public static final int CMD_FACTORY_GETCICLKENABLE      = 0x9061;
    /**
     * An enable set with no get at 0x9064, declared before the pair 0x9062/0x9063 it follows
     * numerically.
     */
    public static final int CMD_FACTORY_SETAEFENABLE             = 0x9064;
    public static final int CMD_FACTORY_SETVDACENABLE       = 0x9062;
    public static final int CMD_FACTORY_GETVDACENABLE    = 0x9063;
    public static final int CMD_FACTORY_SETI2CENABLE= 0x9065;
    public static final int CMD_FACTORY_GETI2CENABLE      = 0x9066;
    /**
     * The EDID type set is 0x9067 and its get 0x9068, despite the get being declared first.
     */
    public static final int CMD_FACTORY_GETEDIDTYPE= 0x9068;
    public static final int CMD_FACTORY_SETEDIDTYPE     = 0x9067;

    public static final int CMD_FACTORY_SETUARTDATA   = 0x9069;
    public static final int CMD_FACTORY_GETUARTDATA = 0x906A;
    /**
     * This pair at 0x906C/0x906D comes after the read-only panel description at 0x906B. The value
     * 0x906E is not used before the address pair at 0x906F/0x9070.
     */
    public static final int CMD_FACTORY_SETNLAITEM = 0x906C;
    public static final int CMD_FACTORY_GETNLAITEM= 0x906D;
    /**
     * Read-only query at 0x906B, declared after the 0x906C/0x906D pair.
     */
    public static final int CMD_FACTORY_GETPANELDESC= 0x906B;
    public static final int CMD_FACTORY_SETMACADDRESS  = 0x906F;
    public static final int CMD_FACTORY_GETMACADDRESS   = 0x9070;
    public static final int CMD_FACTORY_SETSHARPGAIN    = 0x9071;
    public static final int CMD_FACTORY_GETSHARPGAIN  = 0x9072;
    public static final int CMD_FACTORY_SETACMGAIN        = 0x9073;
    public static final int CMD_FACTORY_GETACMGAIN      = 0x9074;
    public static final int CMD_FACTORY_SETDCIGAIN        = 0x9075;
    public static final int CMD_FACTORY_GETDCIGAIN      = 0x9076;
    public static final int CMD_FACTORY_SETSATGAIN        = 0x9077;
    public static final int CMD_FACTORY_GETSATGAIN      = 0x9078;
    public static final int CMD_FACTORY_SETHUEGAIN      = 0x9079;
    public static final int CMD_FACTORY_GETHUEGAIN      = 0x907A;
    public static final int CMD_FACTORY_SETBRIGAIN          = 0x907B;
    public static final int CMD_FACTORY_GETBRIGAIN        = 0x907C;
    public static final int CMD_FACTORY_SETNRGAIN          = 0x907D;
    public static final int CMD_FACTORY_GETNRGAIN        = 0x907E;
    public static final int CMD_FACTORY_SETCTIGAIN        = 0x907F;
    public static final int CMD_FACTORY_GETCTIGAIN      = 0x9080;
    public static final int CMD_FACTORY_GETADCSCOPE   = 0x9081;
    public static final int CMD_FACTORY_SETWINDOWROTATION   = 0x9082;
    public static final int CMD_FACTORY_GETWINDOWROTATION = 0x9083;
    public static final int CMD_FACTORY_SETCOMVOLTAGE = 0x9085;
    public static final int CMD_FACTORY_GETCOMVOLTAGE  = 0x9086;
    /**
     * A single action at 0x9084, declared after the voltage pair 0x9085/0x9086 it precedes
     * numerically.
     */
    public static final int CMD_FACTORY_UPGRADEEXTCHIP  = 0x9084;
    public static final int CMD_FACTORY_SETDRVCURRENT       = 0x9087;
    public static final int CMD_FACTORY_GETDRVCURRENT     = 0x9088;
    public static final int CMD_FACTORY_SETEMPHASIS       = 0x9089;
    public static final int CMD_FACTORY_GETEMPHASIS       = 0x908A;
    /**
     * The spread enable pair is 0x908F/0x9090, while the ratio and frequency pairs below take the
     * lower values 0x908B-0x908E.
     */
    public static final int CMD_FACTORY_SETSPREADENABLE     = 0x908F;
    public static final int CMD_FACTORY_GETSPREADENABLE    = 0x9090;
    public static final int CMD_FACTORY_SETSPREADRATIO  = 0x908B;
    public static final int CMD_FACTORY_GETSPREADRATIO= 0x908C;
    public static final int CMD_FACTORY_SETSPREADFREQ       = 0x908D;
    public static final int CMD_FACTORY_GETSPREADFREQ= 0x908E;
    public static final int CMD_FACTORY_SETAUDIOOUTPUTDELAY= 0x9092;
    public static final int CMD_FACTORY_GETAUDIOOUTPUTDELAY = 0x9093;
    /**
     * A read-only query at 0x9091, between the spread enable get (0x9090) and the delay pair
     * (0x9092/0x9093).
     */
    public static final int CMD_FACTORY_GETBINVERSIONINFO=  0x9091;
    public static final int CMD_FACTORY_SETMPLUSMODE=  0x9094;
    public static final int CMD_FACTORY_GETMPLUSMODE= 0x9095;
    public static final int CMD_FACTORY_SETTVDPEDESTALENABLE= 0x9096;
    public static final int CMD_FACTORY_GETTVDPEDESTALENABLE= 0x9097;
    /**
     * Another reordered group: enable uses 0x909A/0x909B, ratio 0x909C/0x909D and frequency
     * 0x909E/0x909F.
     */
    public static final int CMD_FACTORY_SETEMMCSPREADRATIO = 0x909C;
    public static final int CMD_FACTORY_GETEMMCSPREADRATIO= 0x909D;
    public static final int CMD_FACTORY_SETEMMCSPREADENABLE= 0x909A;
    public static final int CMD_FACTORY_GETEMMCSPREADENABLE= 0x909B;
    public static final int CMD_FACTORY_SETEMMCSPREADFREQ       = 0x909E;
    public static final int CMD_FACTORY_GETEMMCSPREADFREQ= 0x909F;
    /**
     * Numerically this pair (0x9098/0x9099) comes before the 0x909A-0x909F group declared above
     * it.
     */
    public static final int CMD_FACTORY_SETUARTVGADDCMODE  = 0x9098;
    public static final int CMD_FACTORY_GETUARTVGADDCMODE= 0x9099;
    public static final int CMD_FACTORY_SETSINKDELAY              = 0x90A0;
    public static final int CMD_FACTORY_GETSINKDELAY      = 0x90A1;
    public static final int CMD_FACTORY_SETWOLMODE       = 0x90A2;
    /**
     * Highest factory code, 0x90A3. Note the WOL mode pair here (0x90A2/0x90A3) is a separate code
     * from the system block's WOL mode pair (0x802B/0x802C).
     */
    public static final int CMD_FACTORY_GETWOLMODE     = 0x90A3;
    
    //for HDMITx.
    public static final int CMD_HDMITX_SETTIMMINGFORMAT     = 0xA000;
    /**
     * HDMITx codes are consecutive from 0xA000; format and color pairs each add a read-only list
     * query after the get.
     */
    public static final int CMD_HDMITX_GETTIMMINGFORMAT     = 0xA001;
    public static final int CMD_HDMITX_GETTIMMINGFORMATLIST = 0xA002;
    public static final int CMD_HDMITX_SETCOLORFORMAT       = 0xA003;
    public static final int CMD_HDMITX_GETCOLORFORMAT       = 0xA004;
    public static final int CMD_HDMITX_GETCOLORFORMATLIST   = 0xA005;
    /**
     * From 0xA006 onward the codes are single queries or actions with no set/get partners.
     */
    public static final int CMD_HDMITX_GETCONNECTEDSTATUS   = 0xA006;
    public static final int CMD_HDMITX_SETHDMITXHDCP        = 0xA007;
    public static final int CMD_HDMITX_GETHDCPCAPABILITY    = 0xA008;
    public static final int CMD_HDMITX_SETHDMIFORMAT       = 0xA009;
    public static final int CMD_HDMITX_MUTEAV               = 0xA00A;
    /**
     * Highest HDMITx code, 0xA00B, and the highest standard code in the class; only the 0xA800 and
     * 0xF100 bases lie above it.
     */
    public static final int CMD_HDMITX_ISHDCPAUTHSUCC      = 0xA00B;

}
