/*
 * Turns a character stream into TreeNode tokens. The input mixes expressions (numbers, names,
 * quoted text, operators and colon keywords such as ":AND:") with marker lines, star lines,
 * line-break tokens and text fields that end in '|' or '~'. Each getNextToken call runs the
 * scanner of curLexState, rewinds the stream to the end of the longest match, and then returns,
 * skips or extends that match according to the jjtoToken, jjtoSkip and jjtoMore masks. For a
 * returned kind, makeToken builds the node and skipLexeme trims its text or switches state by text
 * and current state; only after that does jjnewLexState apply. A common path runs from DEFAULT to
 * IN_EXPRESSION on an unmatched first character, to IN_UNITS on '~', to IN_COMPONENT_COMMENT on a
 * second '~', and back to DEFAULT on '|'. All scanners share curChar, the match fields, jjstateSet
 * and jjrounds, so calls on one instance must not overlap.
 */
package com.miremex.ui;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Stack;

/**
 * Tokenizer with ten lexical states, named in lexStateNames. Each getNextToken call runs the
 * scanner of the current state. That scanner first tries a switch over fixed literals, then
 * simulates an automaton over sets of states. The longest match wins, and at equal length the
 * lower kind number wins. State changes come from three places: the jjnewLexState table, code in
 * skipLexeme, and the push and pop of lexStateStack at line breaks. All scan progress lives in
 * plain fields, so one instance serves one stream at a time.
 */
public class ExpressionLexer implements ParserConstants {
    /**
     * States saved when a line break acts on pushedState. A line break read in IN_LINE (5) pops
     * the top entry and returns to it. reset() clears this stack; ReInit leaves it alone.
     */
    final Stack<Integer> lexStateStack = new Stack<>();
    /**
     * State to enter at the next line break, or -1 for none. skipLexeme sets it back to -1 as soon
     * as it acts on it, so a request takes effect once.
     */
    int pushedState = -1;
    public PrintStream debugStream = System.out;

    // Character class bit vectors used by the NFA moves for characters above 0x7f
    static final long[] jjbitVec1 = {-2L, -1L, -1L, -1L};
    /**
     * Read only by canMove_1 when the high byte is 0. i2 picks the word and l2 the bit, both taken
     * from the low byte of the character.
     */
    static final long[] jjbitVec2 = {0L, 0L, -1L, -1L};
    /**
     * Page-level table for the default branches of canMove_2 and canMove_3. Each reads word hiByte
     * >> 6 at bit hiByte & 63, so one bit answers for all 256 characters of any page that has no
     * vector of its own.
     */
    static final long[] jjbitVec3 = {-4503599625273342L, -8193L, -17525614051329L, 1297036692691091455L};
    /**
     * From here up to jjbitVec42 the vectors serve canMove_2. Each covers the 256 characters of
     * one page and is indexed by the low byte; canMove_3 reuses several of them for the same
     * pages.
     */
    static final long[] jjbitVec4 = {0L, 0L, 297242231151001600L, -36028797027352577L};
    static final long[] jjbitVec5 = {36028797018963967L, -65536L, -1L, 70501888425923L};
    static final long[] jjbitVec6 = {0L, 288230376151711744L, -17179879616L, 1134907106097332223L};
    static final long[] jjbitVec7 = {-1L, -1L, -1021L, 234187180623233023L};
    static final long[] jjbitVec8 = {-562949953355777L, -8547991553L, 255L, 1979120929931264L};
    static final long[] jjbitVec9 = {576460743713488896L, -351843720886273L, -1L, -7205547885240254465L};
    static final long[] jjbitVec10 = {281474976514048L, 57344L, 563224831328255L, 0L};
    static final long[] jjbitVec11 = {2594073385365405680L, 17163157504L, 2577745637692514272L, 4222140488351744L};
    static final long[] jjbitVec12 = {247132830528276448L, 7881300924956672L, 2589004636761079776L, 562962838388736L};
    static final long[] jjbitVec13 = {2589004636760940512L, 562965791113216L, 270153412153034728L, 144115188075855872L};
    static final long[] jjbitVec14 = {283724577500946400L, 12884901888L, 2589567586714640352L, 13958643712L};
    static final long[] jjbitVec15 = {288228177128316896L, 12884901888L, 3457638613854978016L, 127L};
    static final long[] jjbitVec16 = {-9219431387180826626L, 127L, 2309762420256548246L, 805306463L};
    static final long[] jjbitVec17 = {1L, 8796093021951L, 3840L, 0L};
    static final long[] jjbitVec18 = {7679401525247L, 4128768L, -4294967296L, 144115188075790399L};
    static final long[] jjbitVec19 = {-1L, -2080374785L, -1065151889409L, 288230376151711743L};
    static final long[] jjbitVec20 = {-129L, -3263218305L, 9168625153884503423L, -140737496776899L};
    static final long[] jjbitVec21 = {-2160230401L, 134217599L, -4294967296L, 9007199254740991L};
    static final long[] jjbitVec22 = {-1L, 35923243902697471L, -4160749570L, 501377302265855L};
    static final long[] jjbitVec23 = {1125895612129279L, 527761286627327L, 4503599627370495L, 411041792L};
    static final long[] jjbitVec24 = {-4294967296L, 72057594037927935L, 2199023255551L, 0L};
    static final long[] jjbitVec25 = {536870911L, 8796093022142464L, 0L, 0L};
    static final long[] jjbitVec26 = {-1L, 17592186044415L, 0L, 0L};
    static final long[] jjbitVec27 = {-1L, -1L, -4026531841L, 288230376151711743L};
    static final long[] jjbitVec28 = {-3233808385L, 4611686017001275199L, 6908521828386340863L, 2295745090394464220L};
    static final long[] jjbitVec29 = {Long.MIN_VALUE, -9222809086900305919L, 1125895611875328L, 0L};
    static final long[] jjbitVec30 = {-2018811855607169916L, -4294966304L, 15L, 0L};
    static final long[] jjbitVec31 = {2251241253188403424L, -2L, -4823449601L, -1L};
    static final long[] jjbitVec32 = {-527765581332512L, -1L, 72057589742993407L, -281474976710656L};
    static final long[] jjbitVec33 = {-1L, -1L, 18014398509481983L, 0L};
    static final long[] jjbitVec34 = {-1L, -1L, 274877906943L, 0L};
    static final long[] jjbitVec35 = {-1L, -1L, 8191L, 0L};
    static final long[] jjbitVec36 = {-1L, -1L, 68719476735L, 0L};
    static final long[] jjbitVec37 = {6L, 0L, 0L, 0L};
    static final long[] jjbitVec38 = {-211106232532993L, 8796093022207L, 0L, 0L};
    static final long[] jjbitVec39 = {6881498030004502655L, -37L, 1125899906842623L, -524288L};
    static final long[] jjbitVec40 = {4611686018427387903L, -65536L, -196609L, 2305561534236983551L};
    static final long[] jjbitVec41 = {6755399441055744L, -9286475208138752L, -1L, 2305843009213693951L};
    static final long[] jjbitVec42 = {-8646911293141286896L, -137304735746L, Long.MAX_VALUE, 425688104188L};
    /**
     * From here on the vectors are read only by canMove_3. Each replaces the vector canMove_2 uses
     * on the same page, so starting and continuing a name can differ there.
     */
    static final long[] jjbitVec43 = {0L, 0L, 297277419818057727L, -36028797027352577L};
    static final long[] jjbitVec44 = {-1L, 288511850608328703L, -17179879616L, 1134907106097332223L};
    static final long[] jjbitVec45 = {-1L, -1L, -901L, 234187180623233023L};
    static final long[] jjbitVec46 = {-562949953355777L, -8547991553L, -4899916411759099649L, 1979120929931286L};
    static final long[] jjbitVec47 = {576460743717617679L, -65974959079425L, -1L, -6917531227739127809L};
    static final long[] jjbitVec48 = {-32768L, 59391L, 1125899906842623L, 0L};
    static final long[] jjbitVec49 = {-864691128455135234L, 281268803551231L, -881018876128026642L, 4503392135166367L};
    static final long[] jjbitVec50 = {-3211631683292264466L, 9006925953907079L, -869759877059461138L, 844214476815295L};
    static final long[] jjbitVec51 = {-869759877059600402L, 844165902514575L, -4341532606274353172L, 144396113305157063L};
    static final long[] jjbitVec52 = {-4327961440926441490L, 281212990012895L, -869196927105900564L, 281214063754719L};
    static final long[] jjbitVec53 = {-4323457841299070996L, 281212992110031L, 3457638613854978028L, 3377704004977791L};
    static final long[] jjbitVec54 = {-8646911284551352322L, 67076095L, 4323434403644581270L, 872365919L};
    static final long[] jjbitVec55 = {-4422530440275951615L, -554153860399361L, 2305843009196855263L, 64L};
    static final long[] jjbitVec56 = {272457864671395839L, 67044351L, -4294967296L, 144115188075790399L};
    static final long[] jjbitVec57 = {-2160230401L, 1123701017804671L, -4294967296L, 9007199254740991L};
    static final long[] jjbitVec58 = {9007194961862655L, 3905461007941631L, -1L, 4394700505087L};
    static final long[] jjbitVec59 = {-4227909632L, 72057594037927935L, 4398046511103L, 0L};
    static final long[] jjbitVec60 = {1152657618058084351L, 8796093022207936L, 0L, 0L};
    static final long[] jjbitVec61 = {-9223235697412870144L, -9222531945545596927L, 1125895611875328L, 8667780808704L};
    static final long[] jjbitVec62 = {2251518330118602976L, -2L, -4722786305L, -1L};
    static final long[] jjbitVec63 = {4503599627370502L, 0L, 0L, 0L};
    static final long[] jjbitVec64 = {3L, 0L, 0L, 0L};
    static final long[] jjbitVec65 = {0L, 576460752303423488L, 0L, 0L};
    static final long[] jjbitVec66 = {6881498031078244479L, -37L, 1125899906842623L, -524288L};
    static final long[] jjbitVec67 = {6755463865630719L, -9286475208138752L, -1L, -6917529027641081857L};
    static final long[] jjbitVec68 = {-8646911293074243568L, -137304735746L, Long.MAX_VALUE, 1008806742219095292L};

    /**
     * Successor lists for the automata. jjAddStates and jjCheckNAddStates take an inclusive index
     * range into this array. For example, the range 0 to 6 yields states 23, 24, 8, 27, 28, 31 and
     * 32: the decimal and floating paths a digit opens in IN_EXPRESSION. Every lexical state
     * shares this one array, so a range only means something together with the automaton that
     * passes it.
     */
    static final int[] jjnextStates = {23, 24, 8, 27, 28, 31, 32, 18, 19, 21, 10, 12, 13, 38, 39, 40, 42, 44, 39, 45, 47, 48, 55, 4, 5,
            8, 23, 24, 8, 33, 34, 8, 49, 50, 56, 57, 58, 6, 7, 25, 26, 29, 30, 35, 36, 51, 52, 53, 54, 59, 60, 1, 2,
            4, 5, 15, 16, 23, 24, 12, 13, 44, 45, 29, 48, 49, 52, 53, 39, 40, 42, 31, 33, 34, 59, 60, 61, 63, 65,
            60, 66, 68, 69, 76, 25, 26, 29, 44, 45, 29, 54, 55, 29, 70, 71, 77, 78, 79, 27, 28, 46, 47, 50, 51, 56,
            57, 72, 73, 74, 75, 80, 81};

    /**
     * Fixed text per token kind, indexed by kind. A null entry means the kind has no fixed
     * spelling, and makeToken takes the text from the input stream instead.
     */
    public static final String[] jjstrLiteralImages;
    /**
     * Indexed by the numbers held in curLexState and accepted by SwitchTo, 0 to 9.
     */
    public static final String[] lexStateNames = {"DEFAULT", "IN_EXPRESSION", "IN_UNITS", "IN_SKETCH", "IN_VIEW", "IN_LINE", "IN_FOOTER",
            "IN_GROUP", "IN_COMPONENT_COMMENT", "IN_COMPONENT_ADDITIONAL"};
    /**
     * State to enter after each kind, indexed by kind; -1 keeps the current state. The entries set
     * here are: kind 8 goes to 3, 9 to 6, 12 to 4, 18 to 7, 19 to 1 and 24 to 0. getNextToken
     * applies this table after skipLexeme, so an entry here would override a SwitchTo made there.
     * That is why kinds whose next state depends on their text or on the current state (20, 22,
     * 53, 54) keep -1.
     */
    public static final int[] jjnewLexState = {
            -1, -1, -1, -1, -1, -1, -1, -1, 3, 6,
            -1, -1, 4, -1, -1, -1, -1, -1, 7, 1,
            -1, -1, -1, -1, 0, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1};
    /**
     * One bit per kind, in word kind >> 6 at bit kind & 63. A set bit makes the match a returned
     * token. The second word, 2^27 - 1, marks every kind from 64 to 90.
     */
    static final long[] jjtoToken = {-16757933670655L, 134217727L};
    /**
     * Kinds dropped without a token: 196862 is 0x300FE, bits 1 to 7, 16 and 17. These include
     * brace blocks (5) and a backslash directly before '\r' or '\n' (6 and 7).
     */
    static final long[] jjtoSkip = {196862L, 0L};
    /**
     * Kinds whose text is kept and extended by the next match: 44826624 is 0x2AC0000, bits 18, 19,
     * 21, 23 and 25. getNextToken gives this treatment to any kind whose bit is set in neither
     * jjtoToken nor jjtoSkip.
     */
    static final long[] jjtoMore = {44826624L, 0L};

    /**
     * Source of characters (readChar, beginToken) and of positions (the getBegin and getEnd
     * methods). getNextToken rewinds it with backup after each scan, and ReInit replaces it.
     */
    protected TextCharStream input_stream;
    /**
     * For each automaton state, the round in which it was last added to jjstateSet. 82 entries
     * cover the largest automaton, IN_VIEW. While a state's entry equals jjround, jjCheckNAdd will
     * not add it again.
     */
    private final int[] jjrounds = new int[82];
    /**
     * Holds the current and the next state set as two halves. Each automaton flips between its
     * lower and upper part every character, so the size is twice the largest state count (2 x 82).
     */
    private final int[] jjstateSet = new int[164];
    /**
     * The one buffer that image ever points to. getNextToken empties it on every call, so text
     * held there lasts only until the next token is requested.
     */
    private final StringBuilder stringBuffer = new StringBuilder();
    /**
     * Reset to stringBuffer at the start of every getNextToken call. moreLexeme and skipLexeme
     * append to it, and makeToken uses it as the text of an empty match.
     */
    private StringBuilder image = stringBuffer;
    /**
     * Characters matched by more-kinds since image last received a copy of them.
     */
    private int jjimageLen;
    /**
     * Length of the latest match, jjmatchedPos + 1. moreLexeme and skipLexeme set it; for kinds 53
     * and 54 it is the length of the fixed one-character text instead.
     */
    private int jjmatchedLen;
    /**
     * Character under examination. After a scan it holds the first character the scanner did not
     * accept, which is why the error report can name the failing character.
     */
    protected char curChar;
    /**
     * Current lexical state, 0 to 9. ReInit restores defaultLexState.
     */
    int curLexState = 0;
    int defaultLexState = 0;
    /**
     * Number of filled slots in jjstateSet. During a step it is the slot where the next successor
     * is written.
     */
    int jjnewStateCnt;
    /**
     * One increment per character step. ReInitRounds restarts it before it can reach
     * Integer.MAX_VALUE.
     */
    int jjround;
    /**
     * Best match so far: jjmatchedPos is the index of its last character counted from the token
     * start, and jjmatchedKind its kind. Integer.MAX_VALUE as the kind means nothing matched. A
     * position of -1 marks an empty match, which only IN_LINE and IN_FOOTER preset.
     */
    int jjmatchedPos;
    int jjmatchedKind;
    /**
     * Where the last empty match happened in each lexical state. Only entries 5 and 6 are used:
     * skipLexeme reads them to refuse a second empty match at the same line and column.
     */
    int[] emptyMatchLine = new int[10];
    /**
     * Column of the last empty match for each lexical state, paired by index with emptyMatchLine.
     */
    int[] emptyMatchColumn = new int[10];
    boolean[] emptyMatchSeen = new boolean[10];

    static {
        // The array length of 91 covers kinds 0 to 90. Only kinds with a fixed spelling get an
        // entry.
        String[] images = new String[91];
        // Kind 0 is what getNextToken reports at end of input. Giving it a fixed entry means
        // makeToken never reads the stream for it.
        images[0] = "";
        // Kind 12 comes only from IN_SKETCH's literal switch. In the expression states '$' has no
        // literal case, so it starts a name there instead.
        images[12] = "$";
        // ":NA:" is kind 26, in the first mask word, while the other colon keywords (65 to 82) sit
        // in the second. That is why the literal matchers carry two candidate words up to index 3.
        images[26] = ":NA:";
        images[27] = "?";
        // Kinds 44 to 63 are punctuation and comparison literals. All of them fit in the first
        // mask word, bit k for kind k.
        images[44] = "(";
        images[45] = ")";
        images[46] = "{";
        images[47] = "}";
        images[48] = "[";
        images[49] = "]";
        images[50] = ";";
        images[51] = ",";
        images[52] = ".";
        images[53] = "~";
        images[54] = "|";
        images[55] = "#";
        // "==" is kind 56 and "=" kind 57. The literal matcher takes the longer spelling when the
        // second '=' is present, because it stops only at that character.
        images[56] = "==";
        images[57] = "=";
        images[58] = "<->";
        images[59] = "<>";
        images[60] = "<=";
        images[61] = ">=";
        images[62] = "<";
        images[63] = ">";
        // From kind 64 on, bits sit in the second mask word at kind - 64: "->" is bit 0, ":=" bit
        // 1, and the colon keywords take bits 2 to 18.
        images[64] = "->";
        images[65] = ":=";
        images[66] = ":IS:";
        images[67] = ":OR:";
        images[68] = ":AND:";
        images[69] = ":NOT:";
        // The blank inside this keyword is matched like any other character by the literal
        // switches. Exactly one blank is required; ":THE  CONDITION:" with two blanks does not
        // match.
        images[70] = ":THE CONDITION:";
        images[71] = ":IMPLIES:";
        images[72] = ":TEST INPUT:";
        images[73] = ":IGNORE:";
        images[74] = ":AT LEAST ONCE:";
        images[75] = ":CROSSING:";
        images[76] = ":MACRO:";
        images[77] = ":END OF MACRO:";
        images[78] = ":EXCEPT:";
        images[79] = ":RAW:";
        images[80] = ":LOOK FORWARD:";
        images[81] = ":HOLD BACKWARD:";
        images[82] = ":INTERPOLATE:";
        // Kind 83 is the fallback whenever a keyword that starts with ':' breaks off. The lone ':'
        // is then returned and the rest is rescanned.
        images[83] = ":";
        images[84] = "+";
        images[85] = "-";
        images[86] = "*";
        images[87] = "/";
        images[88] = "^";
        // Kind 89 is a single backslash; the Java escape makes the entry one character long.
        images[89] = "\\";
        images[90] = "!";
        jjstrLiteralImages = images;
    }

    /**
     * Drops the saved states and any pending push. The current lexical state and the input
     * position are left as they are.
     */
    public void reset() {
        lexStateStack.clear();
        // A pending push has to be cleared too. Otherwise it would fire at the first line break
        // handled after the reset.
        pushedState = -1;
    }

    public void setDebugStream(PrintStream ds) {
        debugStream = ds;
    }

    /**
     * IN_COMPONENT_ADDITIONAL (9) has no literals, so scanning goes straight to its automaton.
     */
    private int jjMoveStringLiteralDfa0_9() {
        // State 0 at index 0: curChar, already read by getNextToken, is the token's first
        // character.
        return jjMoveNfa_9(0, 0);
    }

    /**
     * One state: '|' gives kind 24. No successor is ever added, so the scan ends after a single
     * character. For anything other than '|', getNextToken falls back to kind 25 and collects the
     * character.
     */
    private int jjMoveNfa_9(int startState, int curPos) {
        // startsAt and i bound the slots of the set under test. The loops below walk from slot i -
        // 1 down to startsAt.
        int startsAt = 0;
        // 1 is this automaton's half size: the start state sits in slot 0, and successors would go
        // to slot 1 and up.
        jjnewStateCnt = 1;
        int i = 1;
        // The start state alone forms the first set, which is why i starts at 1.
        jjstateSet[0] = startState;
        // Holds the best kind accepted on the current character. Integer.MAX_VALUE loses every
        // 'kind >' comparison, so any real kind replaces it.
        int kind = Integer.MAX_VALUE;
        while (true) {
            // jjround names this step for jjCheckNAdd. Just before it would overflow, ReInitRounds
            // restarts the count and clears every mark, so no old mark can equal a new round.
            if (++jjround == Integer.MAX_VALUE) {
                ReInitRounds();
            }
            // Below 64 no state moves, so only the 64-to-127 branch can accept anything here.
            if (curChar < 64) {
                do {
                    switch (jjstateSet[--i]) {
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else if (curChar < 128) {
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            if (curChar == '|') {
                                // Set without comparing, because state 0 is the only state and 24
                                // the only kind this automaton knows.
                                kind = 24;
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else {
                // Above 127 nothing moves either. Such a character ends up as kind 25 through
                // getNextToken's fallback.
                do {
                    switch (jjstateSet[--i]) {
                        default:
                            break;
                    }
                } while (i != startsAt);
            }
            // At most one character is examined here, so this records '|' at index 0 or records
            // nothing.
            if (kind != Integer.MAX_VALUE) {
                jjmatchedKind = kind;
                jjmatchedPos = curPos;
                kind = Integer.MAX_VALUE;
            }
            // curPos now counts the characters read, one past the index just examined.
            curPos++;
            // Flips the halves. With one state the halves are slot 0 and slot 1. Because no
            // successor is ever added here, i equals startsAt on the first check and the scan
            // returns.
            if ((i = jjnewStateCnt) == (startsAt = 1 - (jjnewStateCnt = startsAt))) {
                return curPos;
            }
            try {
                curChar = input_stream.readChar();
            } catch (IOException e) {
                return curPos;
            }
        }
    }

    /**
     * IN_LINE (5) has no literals; scanning starts at automaton state 0.
     */
    private int jjMoveStringLiteralDfa0_5() {
        return jjMoveNfa_5(0, 0);
    }

    /**
     * IN_LINE reads one line of text as kind 14, then its line break as kind 13. The kind-13 token
     * returns to the state saved on lexStateStack. A '\r' may be followed by '\n' in the same
     * kind-13 token through state 1.
     */
    private int jjMoveNfa_5(int startState, int curPos) {
        // The same layout as every automaton in this class: two halves of jjstateSet, sized by the
        // number of states.
        int startsAt = 0;
        // Half size 3 for states 0, 1 and 2, so the first pass writes successors from slot 3.
        jjnewStateCnt = 3;
        int i = 1;
        jjstateSet[0] = startState;
        int kind = Integer.MAX_VALUE;
        while (true) {
            if (++jjround == Integer.MAX_VALUE) {
                ReInitRounds();
            }
            if (curChar < 64) {
                // l has only bit curChar set. Each state tests it against a mask of the characters
                // it accepts.
                long l = 1L << curChar;
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            // ~0x2400 clears bits 10 and 13, which are '\n' and '\r'. Any other
                            // character below 64 extends the text of kind 14.
                            if ((~0x2400L & l) != 0L) {
                                if (kind > 14) {
                                    kind = 14;
                                }
                                // State 2 carries on the line text with the same character test as
                                // state 0 but without the line-break branches. A break after some
                                // text therefore ends kind 14 instead of joining it.
                                jjCheckNAdd(2);
                                break;
                            }
                            // A line break at the very start produces kind 13, whose kind number
                            // is lower, so the text token is empty only when nothing precedes the
                            // break.
                            if (curChar == '\n') {
                                if (kind > 13) {
                                    kind = 13;
                                }
                                break;
                            }
                            // State 1 allows one '\n' after the '\r', so "\r\n" is a single
                            // kind-13 token.
                            if (curChar == '\r') {
                                if (kind > 13) {
                                    kind = 13;
                                }
                                // Written without the round check because only state 0 adds state
                                // 1, and state 0 is present only on the first pass.
                                jjstateSet[jjnewStateCnt++] = 1;
                            }
                            break;
                        case 1:
                            if (curChar == '\n') {
                                // State 1 is the only state alive after '\r', so kind is set
                                // without comparing.
                                kind = 13;
                            }
                            break;
                        case 2:
                            if ((~0x2400L & l) == 0L) {
                                break;
                            }
                            // After the first character only state 2 remains, so there is no other
                            // kind to compare against.
                            kind = 14;
                            jjCheckNAdd(2);
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else if (curChar < 128) {
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                        case 2:
                            // Every character from 64 to 127 is line text, since none of them is a
                            // line break.
                            kind = 14;
                            jjCheckNAdd(2);
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else {
                // Characters above 127 go through canMove_1. A character it rejects ends the line
                // text without being taken.
                int hiByte = curChar >> 8;
                // i1 and l1 address the page's own bit in a one-bit-per-page vector: word hiByte
                // >> 6, bit hiByte & 63.
                int i1 = hiByte >> 6;
                long l1 = 1L << (hiByte & 0x3f);
                // i2 and l2 address the character inside its page. For 'é' (0xE9), hiByte is 0, i2
                // is 0xE9 >> 6 = 3 and l2 is bit 0xE9 & 63 = 41.
                int i2 = (curChar & 0xff) >> 6;
                long l2 = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                        case 2:
                            if (!canMove_1(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 14) {
                                kind = 14;
                            }
                            jjCheckNAdd(2);
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            }
            // The line text grows by one character per pass, so jjmatchedPos ends on the last
            // accepted character. A rejected character leaves the previous record in place.
            if (kind != Integer.MAX_VALUE) {
                jjmatchedKind = kind;
                jjmatchedPos = curPos;
                kind = Integer.MAX_VALUE;
            }
            curPos++;
            // With half size 3: after a text character, successor 2 sits in slot 3 and
            // jjnewStateCnt is 4. i becomes 4, startsAt 3 and jjnewStateCnt 0, so the next pass
            // reads slot 3 and writes from slot 0.
            if ((i = jjnewStateCnt) == (startsAt = 3 - (jjnewStateCnt = startsAt))) {
                return curPos;
            }
            try {
                curChar = input_stream.readChar();
            } catch (IOException e) {
                // At end of input the line text read so far stands. Its last index is curPos - 1,
                // so getNextToken backs up nothing.
                return curPos;
            }
        }
    }

    /**
     * Maps the literal candidates still alive after pos + 1 characters to an automaton state that
     * carries on from the text already read. -1 means there is no such state: the automaton then
     * starts empty, and only a match already recorded can stand. 0x10000000000000 is bit 52, '.',
     * which continues as state 4 (digits after a dot). 0x400000000000 is bit 46, '{', which
     * continues as state 61 (brace block).
     */
    private final int jjStopStringLiteralDfa_1(int pos, long active0, long active1) {
        switch (pos) {
            case 0:
                if ((active0 & 0x10000000000000L) != 0L) {
                    return 4;
                }
                if ((active0 & 0x400000000000L) != 0L) {
                    return 61;
                }
                // -1 matches no case in the automaton's switch. The scan it starts therefore ends
                // after one pass with nothing added, and only the kind recorded at index 0 can
                // stand.
                return -1;
            default:
                return -1;
        }
    }

    /**
     * Called when a literal path breaks off. curChar then holds the character that broke it, at
     * index pos + 1, so the automaton resumes there.
     */
    private final int jjStartNfa_1(int pos, long active0, long active1) {
        return jjMoveNfa_1(jjStopStringLiteralDfa_1(pos, active0, active1), pos + 1);
    }

    /**
     * Records kind as a match ending at index pos and stops reading. No longer literal or
     * automaton token is tried after this point.
     */
    private int jjStopAtPos(int pos, int kind) {
        jjmatchedKind = kind;
        jjmatchedPos = pos;
        // pos + 1 equals jjmatchedPos + 1, so getNextToken backs up nothing after a literal that
        // ends here.
        return pos + 1;
    }

    /**
     * First character in IN_EXPRESSION. A character that starts only one literal ends the match at
     * once. A character that starts longer literals records its one-character kind and passes on
     * the candidates as bit sets: bit k of the first word is kind k, and bit k - 64 of the second
     * is kind k. Anything else goes to the automaton from state 0.
     */
    private int jjMoveStringLiteralDfa0_1() {
        // Each case either ends a one-character literal, records a short kind and reads on for a
        // longer one, or starts the automaton with a literal already recorded.
        switch (curChar) {
            case '!':
                // '!' starts no longer literal, so "!=" lexes as '!' followed by '='.
                return jjStopAtPos(0, 90);
            case '#':
                return jjStopAtPos(0, 55);
            case '(':
                return jjStopAtPos(0, 44);
            case ')':
                return jjStopAtPos(0, 45);
            // '*' is a single kind-86 token here, so "****" gives four of them, while DEFAULT
            // reads the same run as kind 18.
            case '*':
                return jjStopAtPos(0, 86);
            case '+':
                return jjStopAtPos(0, 84);
            case ',':
                return jjStopAtPos(0, 51);
            // '-' alone is kind 85, and active1 = 1 keeps "->" (kind 64) as the only candidate. A
            // following digit is not joined: "-5" lexes as kind 85 and then a number.
            case '-':
                jjmatchedKind = 85;
                return jjMoveStringLiteralDfa1_1(0L, 1L);
            // '.' is recorded as kind 52. The automaton from state 4 can still extend it into a
            // floating literal such as ".5".
            case '.':
                return jjStartNfaWithStates_1(0, 52, 4);
            // '/' ends at once in this state. Only IN_VIEW lets it grow into a marker line.
            case '/':
                return jjStopAtPos(0, 87);
            // ':' alone is kind 83. 67108864 is bit 26 (":NA:"), and 524286 = 2^19 - 2 sets bits 1
            // to 18, kinds 65 to 82. Together these are all the literals that start with ':'.
            case ':':
                jjmatchedKind = 83;
                return jjMoveStringLiteralDfa1_1(67108864L, 524286L);
            case ';':
                return jjStopAtPos(0, 50);
            // 2017612633061982208 = 2^58 + 2^59 + 2^60, the candidates "<->", "<>" and "<=". '<'
            // alone is kind 62.
            case '<':
                jjmatchedKind = 62;
                return jjMoveStringLiteralDfa1_1(2017612633061982208L, 0L);
            // 72057594037927936 is 2^56, so "==" (kind 56) is the only candidate. '=' alone is
            // kind 57.
            case '=':
                jjmatchedKind = 57;
                return jjMoveStringLiteralDfa1_1(72057594037927936L, 0L);
            // 2305843009213693952 is 2^61, so ">=" (kind 61) is the only candidate. '>' alone is
            // kind 63.
            case '>':
                jjmatchedKind = 63;
                return jjMoveStringLiteralDfa1_1(2305843009213693952L, 0L);
            case '?':
                return jjStopAtPos(0, 27);
            case '[':
                return jjStopAtPos(0, 48);
            // 192 sets bits 6 and 7: a backslash directly followed by '\r' (kind 6) or '\n' (kind
            // 7). Both are skipped kinds, so that pair produces no token. A backslash before
            // anything else is kind 89.
            case '\\':
                jjmatchedKind = 89;
                return jjMoveStringLiteralDfa1_1(192L, 0L);
            case ']':
                return jjStopAtPos(0, 49);
            case '^':
                return jjStopAtPos(0, 88);
            // '{' is recorded as kind 46. The automaton from state 61 may then turn it into a
            // brace block, which is skipped.
            case '{':
                return jjStartNfaWithStates_1(0, 46, 61);
            case '|':
                // '|' is kind 54; skipLexeme turns it into a return to DEFAULT.
                return jjStopAtPos(0, 54);
            case '}':
                return jjStopAtPos(0, 47);
            case '~':
                return jjStopAtPos(0, 53);
            default:
                // A character no state accepts, such as '@', leaves jjmatchedKind at
                // Integer.MAX_VALUE. getNextToken then throws TokenMgrError, because this state
                // has no fallback kind.
                return jjMoveNfa_1(0, 0);
        }
    }

    /**
     * Second character of a literal. active0 and active1 hold the candidates from the first
     * character.
     */
    private int jjMoveStringLiteralDfa1_1(long active0, long active1) {
        // The second character is read here, so curChar now sits at index 1 for every test below.
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            // At end of input the one-character kind recorded by the caller stands, with 1
            // character read. The same pattern recurs at every deeper level, returning the count
            // read so far.
            jjStopStringLiteralDfa_1(0, active0, active1);
            return 1;
        }
        switch (curChar) {
            case '\n':
                // Bit 7 is set only when the first character was a backslash, so '\n' after any
                // other literal start falls through to the automaton.
                if ((active0 & 0x80L) != 0L) {
                    return jjStopAtPos(1, 7);
                }
                break;
            case '\r':
                if ((active0 & 0x40L) != 0L) {
                    return jjStopAtPos(1, 6);
                }
                break;
            case '-':
                // After a first '-', a second '-' can only continue "<->" (bit 58). The
                // intersection in the next step discards it for every other first character. For
                // "<-5", the '5' breaks the path: the match falls back to '<' at index 0, 3
                // characters have been read, and getNextToken backs up 2.
                return jjMoveStringLiteralDfa2_1(active0, 288230376151711744L, active1, 0L);
            case '=':
                // Each bit tested here comes from a different first character, so at most one test
                // can hold: "==" gives 56, "<=" 60, ">=" 61 and ":=" 65. "-=" matches none of them
                // and lexes as '-' then '='.
                if ((active0 & 0x100000000000000L) != 0L) {
                    return jjStopAtPos(1, 56);
                }
                if ((active0 & 0x1000000000000000L) != 0L) {
                    return jjStopAtPos(1, 60);
                }
                if ((active0 & 0x2000000000000000L) != 0L) {
                    return jjStopAtPos(1, 61);
                }
                if ((active1 & 2L) != 0L) {
                    return jjStopAtPos(1, 65);
                }
                break;
            case '>':
                // '>' completes "<>" (59) after '<' and "->" (64) after '-'. After ':' or '=' it
                // breaks the literal.
                if ((active0 & 0x800000000000000L) != 0L) {
                    return jjStopAtPos(1, 59);
                }
                if ((active1 & 1L) != 0L) {
                    return jjStopAtPos(1, 64);
                }
                break;
            // Only upper-case letters continue a keyword, so ":or:" lexes as ':' followed by a
            // name.
            case 'A':
                // 1040 is bits 4 and 10 of the second word: kinds 68 (":AND:") and 74 (":AT LEAST
                // ONCE:").
                return jjMoveStringLiteralDfa2_1(active0, 0L, active1, 1040L);
            case 'C':
                return jjMoveStringLiteralDfa2_1(active0, 0L, active1, 2048L);
            case 'E':
                // 24576 is bits 13 and 14: ":END OF MACRO:" (77) and ":EXCEPT:" (78).
                return jjMoveStringLiteralDfa2_1(active0, 0L, active1, 24576L);
            case 'H':
                return jjMoveStringLiteralDfa2_1(active0, 0L, active1, 131072L);
            case 'I':
                // 262788 sets bits 2, 7, 9 and 18: ":IS:", ":IMPLIES:", ":IGNORE:" and
                // ":INTERPOLATE:", the four keywords that begin ":I".
                return jjMoveStringLiteralDfa2_1(active0, 0L, active1, 262788L);
            case 'L':
                return jjMoveStringLiteralDfa2_1(active0, 0L, active1, 65536L);
            case 'M':
                return jjMoveStringLiteralDfa2_1(active0, 0L, active1, 4096L);
            case 'N':
                // 'N' keeps ":NA:" in the first word (bit 26) and ":NOT:" in the second (bit 5),
                // so both words stay in play for one more character.
                return jjMoveStringLiteralDfa2_1(active0, 67108864L, active1, 32L);
            case 'O':
                return jjMoveStringLiteralDfa2_1(active0, 0L, active1, 8L);
            case 'R':
                return jjMoveStringLiteralDfa2_1(active0, 0L, active1, 32768L);
            case 'T':
                // 320 is bits 6 and 8: ":THE CONDITION:" (70) and ":TEST INPUT:" (72).
                return jjMoveStringLiteralDfa2_1(active0, 0L, active1, 320L);
            default:
                break;
        }
        // No literal continues with this character, so the automaton resumes with the candidates
        // still alive. For ":X" this returns 2 with kind 83 recorded at index 0, and getNextToken
        // backs up one character.
        return jjStartNfa_1(0, active0, active1);
    }

    /**
     * Keeps only the candidates that were still alive (old) and that agree with the character just
     * matched. If none remain, the automaton resumes at index 1; that character is still in
     * curChar.
     */
    private int jjMoveStringLiteralDfa2_1(long old0, long active0, long old1, long active1) {
        if (((active0 &= old0) | (active1 &= old1)) == 0L) {
            return jjStartNfa_1(0, old0, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_1(1, active0, active1);
            return 2;
        }
        switch (curChar) {
            case '>':
                // "<->" is the only literal that ends at index 2. "<-" followed by anything else
                // falls back to '<' alone, as traced at the second character.
                if ((active0 & 0x400000000000000L) != 0L) {
                    return jjStopAtPos(2, 58);
                }
                break;
            case 'A':
                // After ":N" or ":M" or ":R", 'A' offers ":NA" in the first word and ":MA" and
                // ":RA" in the second (36864 is bits 12 and 15). The intersection keeps whichever
                // fits the second character.
                return jjMoveStringLiteralDfa3_1(active0, 67108864L, active1, 36864L);
            case 'E':
                return jjMoveStringLiteralDfa3_1(active0, 0L, active1, 256L);
            case 'G':
                return jjMoveStringLiteralDfa3_1(active0, 0L, active1, 512L);
            case 'H':
                return jjMoveStringLiteralDfa3_1(active0, 0L, active1, 64L);
            case 'M':
                return jjMoveStringLiteralDfa3_1(active0, 0L, active1, 128L);
            case 'N':
                // 270352 is bits 4, 13 and 18: ":AN", ":EN" and ":IN". Each needs a different
                // second character, so the intersection leaves at most one.
                return jjMoveStringLiteralDfa3_1(active0, 0L, active1, 270352L);
            case 'O':
                // 196640 is bits 5, 16 and 17: ":NO", ":LO" and ":HO".
                return jjMoveStringLiteralDfa3_1(active0, 0L, active1, 196640L);
            // For ":OR:": 'O' left bit 3 (kind 67). 'R' here offers 2056, bits 3 and 11 (":OR:"
            // and ":CROSSING:"). The intersection keeps bit 3, and ':' at index 3 then ends kind
            // 67.
            case 'R':
                return jjMoveStringLiteralDfa3_1(active0, 0L, active1, 2056L);
            case 'S':
                return jjMoveStringLiteralDfa3_1(active0, 0L, active1, 4L);
            case 'T':
                return jjMoveStringLiteralDfa3_1(active0, 0L, active1, 1024L);
            case 'X':
                // 16384 is ":EXCEPT:" alone. After ":E" it meets bits 13 and 14 and leaves only
                // bit 14.
                return jjMoveStringLiteralDfa3_1(active0, 0L, active1, 16384L);
            default:
                break;
        }
        // The previous index is passed because the automaton still has to process the current
        // character, which sits at the next index.
        return jjStartNfa_1(1, active0, active1);
    }

    /**
     * Index 3: ":NA:", ":IS:" and ":OR:" can end here on ':'.
     */
    private int jjMoveStringLiteralDfa3_1(long old0, long active0, long old1, long active1) {
        if (((active0 &= old0) | (active1 &= old1)) == 0L) {
            return jjStartNfa_1(1, old0, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_1(2, active0, active1);
            return 3;
        }
        switch (curChar) {
            // A blank at index 3 continues only ":AT LEAST ONCE:" (1024, bit 10, kind 74).
            case ' ':
                return jjMoveStringLiteralDfa4_1(active0, 0L, active1, 1024L);
            case ':':
                // ':' at index 3 ends a four-character keyword. The three tests cannot hold
                // together, since each keyword needs different letters before this point.
                if ((active0 & 0x4000000L) != 0L) {
                    return jjStopAtPos(3, 26);
                }
                if ((active1 & 4L) != 0L) {
                    return jjStopAtPos(3, 66);
                }
                if ((active1 & 8L) != 0L) {
                    return jjStopAtPos(3, 67);
                }
                break;
            case 'C':
                // 20480 is bits 12 and 14: ":MAC" and ":EXC".
                return jjMoveStringLiteralDfa4_1(active0, 0L, active1, 20480L);
            case 'D':
                return jjMoveStringLiteralDfa4_1(active0, 0L, active1, 8208L);
            case 'E':
                return jjMoveStringLiteralDfa4_1(active0, 0L, active1, 64L);
            case 'L':
                return jjMoveStringLiteralDfa4_1(active0, 0L, active1, 131072L);
            case 'N':
                return jjMoveStringLiteralDfa4_1(active0, 0L, active1, 512L);
            case 'O':
                // 67584 is bits 11 and 16: ":CRO" and ":LOO".
                return jjMoveStringLiteralDfa4_1(active0, 0L, active1, 67584L);
            case 'P':
                return jjMoveStringLiteralDfa4_1(active0, 0L, active1, 128L);
            case 'S':
                return jjMoveStringLiteralDfa4_1(active0, 0L, active1, 256L);
            case 'T':
                // 262176 is bits 5 and 18: ":NOT" and ":INT".
                return jjMoveStringLiteralDfa4_1(active0, 0L, active1, 262176L);
            case 'W':
                return jjMoveStringLiteralDfa4_1(active0, 0L, active1, 32768L);
            default:
                break;
        }
        // For ":ANX", 'X' breaks the path at index 3. The automaton starts empty at index 3 and
        // returns 4, the ':' recorded at index 0 stands, and getNextToken backs up 3 so "ANX" is
        // rescanned as a name.
        return jjStartNfa_1(2, active0, active1);
    }

    /**
     * Index 4: ":AND:", ":NOT:" and ":RAW:" can end here. Every candidate still tracked in active0
     * ended by index 3, at the latest with ":NA:".
     */
    private int jjMoveStringLiteralDfa4_1(long old0, long active0, long old1, long active1) {
        if (((active0 &= old0) | (active1 &= old1)) == 0L) {
            return jjStartNfa_1(2, old0, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            // From this point only kinds 65 to 82 can be alive, so 0 is passed for the first word.
            jjStopStringLiteralDfa_1(3, 0L, active1);
            return 4;
        }
        switch (curChar) {
            case ' ':
                // 8256 is bits 6 and 13: ":THE " and ":END ", the two keywords with a blank at
                // index 4.
                return jjMoveStringLiteralDfa5_1(active1, 8256L);
            case ':':
                // ":AND:", ":NOT:" and ":RAW:" end here. Their second letters differ, so only one
                // bit can still be set.
                if ((active1 & 0x10L) != 0L) {
                    return jjStopAtPos(4, 68);
                }
                if ((active1 & 0x20L) != 0L) {
                    return jjStopAtPos(4, 69);
                }
                if ((active1 & 0x8000L) != 0L) {
                    return jjStopAtPos(4, 79);
                }
                break;
            case 'D':
                return jjMoveStringLiteralDfa5_1(active1, 131072L);
            case 'E':
                // 278528 is bits 14 and 18: ":EXCE" and ":INTE".
                return jjMoveStringLiteralDfa5_1(active1, 278528L);
            case 'K':
                return jjMoveStringLiteralDfa5_1(active1, 65536L);
            case 'L':
                // 1152 is bits 7 and 10: ":IMPL" and ":AT L".
                return jjMoveStringLiteralDfa5_1(active1, 1152L);
            case 'O':
                return jjMoveStringLiteralDfa5_1(active1, 512L);
            case 'R':
                return jjMoveStringLiteralDfa5_1(active1, 4096L);
            case 'S':
                return jjMoveStringLiteralDfa5_1(active1, 2048L);
            case 'T':
                return jjMoveStringLiteralDfa5_1(active1, 256L);
            default:
                break;
        }
        return jjStartNfa_1(3, 0L, active1);
    }

    /**
     * Index 5. From this level on, a single word of candidates is carried. No literal ends here.
     */
    private int jjMoveStringLiteralDfa5_1(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_1(3, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_1(4, 0L, active1);
            return 5;
        }
        switch (curChar) {
            case ' ':
                // 196864 is bits 8, 16 and 17: the blanks in ":TEST ", ":LOOK " and ":HOLD ".
                return jjMoveStringLiteralDfa6_1(active1, 196864L);
            case 'C':
                return jjMoveStringLiteralDfa6_1(active1, 64L);
            case 'E':
                return jjMoveStringLiteralDfa6_1(active1, 1024L);
            case 'I':
                return jjMoveStringLiteralDfa6_1(active1, 128L);
            case 'O':
                // 12288 is bits 12 and 13: ":MACRO" and ":END O".
                return jjMoveStringLiteralDfa6_1(active1, 12288L);
            case 'P':
                return jjMoveStringLiteralDfa6_1(active1, 16384L);
            case 'R':
                // 262656 is bits 9 and 18: ":IGNOR" and ":INTER".
                return jjMoveStringLiteralDfa6_1(active1, 262656L);
            case 'S':
                return jjMoveStringLiteralDfa6_1(active1, 2048L);
            default:
                // No keyword ends at index 5, so every other character hands over at once, with
                // index 4 as the last literal character matched.
                return jjStartNfa_1(4, 0L, active1);
        }
    }

    /**
     * Index 6: ":MACRO:" can end here.
     */
    private int jjMoveStringLiteralDfa6_1(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_1(4, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_1(5, 0L, active1);
            return 6;
        }
        switch (curChar) {
            case ':':
                if ((active1 & 0x1000L) != 0L) {
                    // ":MACRO:" (kind 76) is the only seven-character keyword.
                    return jjStopAtPos(6, 76);
                }
                break;
            case 'A':
                return jjMoveStringLiteralDfa7_1(active1, 1024L);
            case 'B':
                return jjMoveStringLiteralDfa7_1(active1, 131072L);
            case 'E':
                // 640 is bits 7 and 9: ":IMPLIE" and ":IGNORE".
                return jjMoveStringLiteralDfa7_1(active1, 640L);
            case 'F':
                // 73728 is bits 13 and 16: ":END OF" and ":LOOK F".
                return jjMoveStringLiteralDfa7_1(active1, 73728L);
            case 'I':
                // 2304 is bits 8 and 11: ":TEST I" and ":CROSSI".
                return jjMoveStringLiteralDfa7_1(active1, 2304L);
            case 'O':
                return jjMoveStringLiteralDfa7_1(active1, 64L);
            case 'P':
                return jjMoveStringLiteralDfa7_1(active1, 262144L);
            case 'T':
                return jjMoveStringLiteralDfa7_1(active1, 16384L);
            default:
                break;
        }
        return jjStartNfa_1(5, 0L, active1);
    }

    /**
     * Index 7: ":IGNORE:" and ":EXCEPT:" can end here.
     */
    private int jjMoveStringLiteralDfa7_1(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_1(5, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_1(6, 0L, active1);
            return 7;
        }
        switch (curChar) {
            case ' ':
                // Only ":END OF MACRO:" has a blank at index 7.
                return jjMoveStringLiteralDfa8_1(active1, 8192L);
            case ':':
                // ":IGNORE:" and ":EXCEPT:" both end here. Earlier letters keep them apart, so
                // only one bit survives.
                if ((active1 & 0x200L) != 0L) {
                    return jjStopAtPos(7, 73);
                }
                if ((active1 & 0x4000L) != 0L) {
                    return jjStopAtPos(7, 78);
                }
                break;
            case 'A':
                return jjMoveStringLiteralDfa8_1(active1, 131072L);
            case 'N':
                // 2368 is bits 6, 8 and 11: ":THE CON", ":TEST IN" and ":CROSSIN".
                return jjMoveStringLiteralDfa8_1(active1, 2368L);
            case 'O':
                // 327680 is bits 16 and 18: ":LOOK FO" and ":INTERPO".
                return jjMoveStringLiteralDfa8_1(active1, 327680L);
            case 'S':
                // 1152 is bits 7 and 10: ":IMPLIES" and ":AT LEAS".
                return jjMoveStringLiteralDfa8_1(active1, 1152L);
            default:
                break;
        }
        return jjStartNfa_1(6, 0L, active1);
    }

    /**
     * Index 8: ":IMPLIES:" can end here.
     */
    private int jjMoveStringLiteralDfa8_1(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_1(6, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_1(7, 0L, active1);
            return 8;
        }
        switch (curChar) {
            case ':':
                // ":IMPLIES:" (kind 71) ends on its ninth character.
                if ((active1 & 0x80L) != 0L) {
                    return jjStopAtPos(8, 71);
                }
                break;
            case 'C':
                return jjMoveStringLiteralDfa9_1(active1, 131072L);
            case 'D':
                return jjMoveStringLiteralDfa9_1(active1, 64L);
            case 'G':
                return jjMoveStringLiteralDfa9_1(active1, 2048L);
            case 'L':
                return jjMoveStringLiteralDfa9_1(active1, 262144L);
            case 'M':
                return jjMoveStringLiteralDfa9_1(active1, 8192L);
            case 'P':
                return jjMoveStringLiteralDfa9_1(active1, 256L);
            // 65536, bit 16, continues ":LOOK FOR".
            case 'R':
                return jjMoveStringLiteralDfa9_1(active1, 65536L);
            case 'T':
                return jjMoveStringLiteralDfa9_1(active1, 1024L);
            default:
                break;
        }
        return jjStartNfa_1(7, 0L, active1);
    }

    /**
     * Index 9: ":CROSSING:" can end here.
     */
    private int jjMoveStringLiteralDfa9_1(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_1(7, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_1(8, 0L, active1);
            return 9;
        }
        switch (curChar) {
            case ' ':
                // The second blank of ":AT LEAST ONCE:" sits at index 9.
                return jjMoveStringLiteralDfa10_1(active1, 1024L);
            case ':':
                // ":CROSSING:" (kind 75) ends on its tenth character.
                if ((active1 & 0x800L) != 0L) {
                    return jjStopAtPos(9, 75);
                }
                break;
            case 'A':
                // 270336 is bits 13 and 18: ":END OF MA" and ":INTERPOLA".
                return jjMoveStringLiteralDfa10_1(active1, 270336L);
            case 'I':
                return jjMoveStringLiteralDfa10_1(active1, 64L);
            case 'K':
                return jjMoveStringLiteralDfa10_1(active1, 131072L);
            case 'U':
                return jjMoveStringLiteralDfa10_1(active1, 256L);
            case 'W':
                return jjMoveStringLiteralDfa10_1(active1, 65536L);
            default:
                break;
        }
        return jjStartNfa_1(8, 0L, active1);
    }

    /**
     * Index 10: no literal ends here. Every character not listed hands over to the automaton.
     */
    private int jjMoveStringLiteralDfa10_1(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_1(8, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_1(9, 0L, active1);
            return 10;
        }
        switch (curChar) {
            case 'A':
                return jjMoveStringLiteralDfa11_1(active1, 65536L);
            case 'C':
                return jjMoveStringLiteralDfa11_1(active1, 8192L);
            case 'O':
                return jjMoveStringLiteralDfa11_1(active1, 1024L);
            case 'T':
                // 262464 is bits 6, 8 and 18: ":THE CONDIT", ":TEST INPUT" and ":INTERPOLAT".
                return jjMoveStringLiteralDfa11_1(active1, 262464L);
            case 'W':
                return jjMoveStringLiteralDfa11_1(active1, 131072L);
            default:
                // As at index 5, no keyword ends here, so the default hands over at once.
                return jjStartNfa_1(9, 0L, active1);
        }
    }

    /**
     * Index 11: ":TEST INPUT:" can end here.
     */
    private int jjMoveStringLiteralDfa11_1(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_1(9, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_1(10, 0L, active1);
            return 11;
        }
        switch (curChar) {
            case ':':
                // ":TEST INPUT:" (kind 72) ends at index 11.
                if ((active1 & 0x100L) != 0L) {
                    return jjStopAtPos(11, 72);
                }
                break;
            case 'A':
                return jjMoveStringLiteralDfa12_1(active1, 131072L);
            case 'E':
                return jjMoveStringLiteralDfa12_1(active1, 262144L);
            case 'I':
                return jjMoveStringLiteralDfa12_1(active1, 64L);
            case 'N':
                return jjMoveStringLiteralDfa12_1(active1, 1024L);
            case 'R':
                // 73728 is bits 13 and 16: ":END OF MACR" and ":LOOK FORWAR".
                return jjMoveStringLiteralDfa12_1(active1, 73728L);
            default:
                break;
        }
        return jjStartNfa_1(10, 0L, active1);
    }

    /**
     * Index 12: ":INTERPOLATE:" can end here.
     */
    private int jjMoveStringLiteralDfa12_1(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_1(10, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_1(11, 0L, active1);
            return 12;
        }
        switch (curChar) {
            case ':':
                // ":INTERPOLATE:" (kind 82) ends at index 12.
                if ((active1 & 0x40000L) != 0L) {
                    return jjStopAtPos(12, 82);
                }
                break;
            case 'C':
                return jjMoveStringLiteralDfa13_1(active1, 1024L);
            case 'D':
                return jjMoveStringLiteralDfa13_1(active1, 65536L);
            case 'O':
                // 8256 is bits 6 and 13: ":THE CONDITIO" and ":END OF MACRO".
                return jjMoveStringLiteralDfa13_1(active1, 8256L);
            case 'R':
                return jjMoveStringLiteralDfa13_1(active1, 131072L);
            default:
                break;
        }
        return jjStartNfa_1(11, 0L, active1);
    }

    /**
     * Index 13: ":END OF MACRO:" and ":LOOK FORWARD:" can end here.
     */
    private int jjMoveStringLiteralDfa13_1(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_1(11, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_1(12, 0L, active1);
            return 13;
        }
        switch (curChar) {
            case ':':
                // ":END OF MACRO:" and ":LOOK FORWARD:" both end on their fourteenth character;
                // earlier letters keep them apart.
                if ((active1 & 0x2000L) != 0L) {
                    return jjStopAtPos(13, 77);
                }
                if ((active1 & 0x10000L) != 0L) {
                    return jjStopAtPos(13, 80);
                }
                break;
            case 'D':
                return jjMoveStringLiteralDfa14_1(active1, 131072L);
            case 'E':
                return jjMoveStringLiteralDfa14_1(active1, 1024L);
            case 'N':
                return jjMoveStringLiteralDfa14_1(active1, 64L);
            default:
                break;
        }
        return jjStartNfa_1(12, 0L, active1);
    }

    /**
     * Index 14 is the last level. The longest literals, ":THE CONDITION:", ":AT LEAST ONCE:" and
     * ":HOLD BACKWARD:", have 15 characters.
     */
    private int jjMoveStringLiteralDfa14_1(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_1(12, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_1(13, 0L, active1);
            return 14;
        }
        // Only ':' can follow at index 14, completing one of the three fifteen-character keywords.
        switch (curChar) {
            case ':':
                if ((active1 & 0x40L) != 0L) {
                    return jjStopAtPos(14, 70);
                }
                if ((active1 & 0x400L) != 0L) {
                    return jjStopAtPos(14, 74);
                }
                if ((active1 & 0x20000L) != 0L) {
                    return jjStopAtPos(14, 81);
                }
                break;
            default:
                break;
        }
        // A keyword that breaks off even here, as in ":THE CONDITIONS", still falls back to ':' at
        // index 0. getNextToken gives back 14 characters and rescans them.
        return jjStartNfa_1(13, 0L, active1);
    }

    /**
     * Records a one-character literal at index pos, then runs the automaton from state on the next
     * character, so a longer token can replace the literal. At end of input the literal stands,
     * with pos + 1 characters read.
     */
    private int jjStartNfaWithStates_1(int pos, int kind, int state) {
        jjmatchedKind = kind;
        jjmatchedPos = pos;
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            return pos + 1;
        }
        // For "{a}", '{' is recorded as kind 46 at index 0. 'a' in state 61 adds states 1 and 2,
        // and '}' in state 2 gives kind 5 at index 2, which is longer, so the whole block is
        // skipped.
        return jjMoveNfa_1(state, pos + 1);
    }

    /**
     * Simulates the IN_EXPRESSION automaton from startState, with curChar at index curPos of the
     * token. Each pass handles one character: every state between startsAt and i is tested,
     * successors go into the other half starting at jjnewStateCnt, and the lowest kind accepted on
     * this character is recorded with its index. The scan stops when a pass adds no successor or
     * input ends. It returns the number of characters read, one past the last index examined.
     */
    private int jjMoveNfa_1(int startState, int curPos) {
        int startsAt = 0;
        // On the first pass only slot 0 is read, and successors are written from slot 61 upward,
        // the upper half for this automaton.
        jjnewStateCnt = 61;
        // i = 1 makes slot 0, which holds the start state, the whole first set.
        int i = 1;
        jjstateSet[0] = startState;
        // Lowest kind accepted on the current character. It is reset after each pass, so a kind
        // never carries over to a character that reaches no accepting state.
        int kind = Integer.MAX_VALUE;
        while (true) {
            if (++jjround == Integer.MAX_VALUE) {
                ReInitRounds();
            }
            // A long mask has 64 bits, so characters are split three ways. Below 64 the mask tests
            // bit curChar. From 64 to 127 it tests bit curChar & 63. Above 127, canMove_* look the
            // character up in 256-bit vectors.
            if (curChar < 64) {
                long l = 1L << curChar;
                do {
                    switch (jjstateSet[--i]) {
                        // For "1.5e3": '1' adds the states below and sets kind 29. '.' reaches
                        // state 32 (kind 33), '5' state 33, 'e' moves state 34 on to 35 and 36,
                        // and '3' in state 36 sets kind 33 at index 4, so the whole text is one
                        // floating literal.
                        case 0:
                            // 0x3ff000000000000 is bits 48 to 57, the digits '0' to '9'. A digit
                            // opens the decimal and floating paths (states 23 to 32). This chain
                            // and the checks after it are independent, so the same digit also
                            // feeds the integer paths below.
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(0, 6);
                            } else if (curChar == '"') {
                                // '"' opens a quoted run through jjnextStates[7..9]: state 18
                                // takes text, 19 watches for a backslash and 21 for the closing
                                // quote.
                                jjCheckNAddStates(7, 9);
                            } else if (curChar == '$') {
                                // '$' alone is already a complete name of kind 39. Following name
                                // characters extend it through states 15 and 16.
                                if (kind > 39) {
                                    kind = 39;
                                }
                                jjCheckNAddTwoStates(15, 16);
                            } else if (curChar == '\'') {
                                // A single quote opens a character literal through
                                // jjnextStates[10..12]: state 10 takes text, 12 watches for a
                                // backslash and 13 for the closing quote.
                                jjCheckNAddStates(10, 12);
                            } else if (curChar == '.') {
                                jjCheckNAdd(4);
                            }
                            // 0x3fe000000000000 leaves out bit 48, so only '1' to '9' start a
                            // decimal integer (kind 29, states 38 to 40). '0' is handled just
                            // below.
                            if ((0x3fe000000000000L & l) != 0L) {
                                if (kind > 29) {
                                    kind = 29;
                                }
                                jjCheckNAddStates(13, 15);
                                break;
                            }
                            // '0' opens the octal and hex paths: jjnextStates[16..22] gives 42,
                            // 44, 39, 45, 47, 48 and 55. Because '0' also went through the digit
                            // branch above, "0.5" still reaches a floating literal.
                            if (curChar == '0') {
                                if (kind > 29) {
                                    kind = 29;
                                }
                                jjCheckNAddStates(16, 22);
                            }
                            break;
                        case 1:
                        // Inside a brace block, every character below 64, including line breaks,
                        // keeps the block open. A block can therefore span lines.
                        case 61:
                            jjCheckNAddTwoStates(1, 2);
                            break;
                        case 3:
                            if (curChar == '.') {
                                jjCheckNAdd(4);
                            }
                            break;
                        case 4:
                            // Digits after a leading '.' make kind 33. So ".5" is a floating
                            // literal, while a bare '.' stays kind 52.
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            // jjnextStates[23..25] gives 4, 5 and 8: more fraction digits, an
                            // exponent marker or a 'd' or 'f' suffix.
                            jjCheckNAddStates(23, 25);
                            break;
                        case 6:
                            // 0x280000000000 is bits 43 and 45, '+' and '-': the optional sign of
                            // an exponent.
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(7);
                            }
                            break;
                        // Exponent digits after ".5e" set kind 33 and may still end in a suffix
                        // through state 8.
                        case 7:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(7, 8);
                            break;
                        case 9:
                        case 11:
                            // State 11 follows a backslash. A quote here keeps the literal open,
                            // but state 13, present in the same set, also closes it at this quote.
                            // "'a\'" is therefore a whole kind-38 token, while "'a\'b'" extends to
                            // the last quote because the longer match wins.
                            if (curChar == '\'') {
                                jjCheckNAddStates(10, 12);
                            }
                            break;
                        case 10:
                            // ~0x8000000000 clears bit 39, the single quote. Every other character
                            // below 64 stays inside the literal.
                            if ((~0x8000000000L & l) != 0L) {
                                jjCheckNAddStates(10, 12);
                            }
                            break;
                        case 13:
                            // The closing quote ends kind 38.
                            if (curChar == '\'' && kind > 38) {
                                kind = 38;
                            }
                            break;
                        case 14:
                            if (curChar != '$') {
                                break;
                            }
                            if (kind > 39) {
                                kind = 39;
                            }
                            jjCheckNAddTwoStates(15, 16);
                            break;
                        case 15:
                            // Characters allowed inside a name. This set includes space (bit 32)
                            // and tab (bit 9), but the accepting set in state 16 does not. A name
                            // can therefore contain blanks, yet the match ends at its last
                            // non-blank character: in "net flow + 1" the name is "net flow".
                            if ((0x3ff00910fffc3ffL & l) != 0L) {
                                jjCheckNAddTwoStates(15, 16);
                            }
                            break;
                        case 16:
                            // State 16 adds no successor. It only decides whether the character
                            // just read can end a name.
                            if ((0x3ff00900fffc1ffL & l) != 0L && kind > 39) {
                                kind = 39;
                            }
                            break;
                        case 17:
                            if (curChar == '"') {
                                jjCheckNAddStates(7, 9);
                            }
                            break;
                        case 18:
                            // ~0x400000000 clears bit 34, the double quote, which ends the run
                            // instead.
                            if ((~0x400000000L & l) != 0L) {
                                jjCheckNAddStates(7, 9);
                            }
                            break;
                        case 20:
                            // State 20 follows a backslash and takes any character, so an escaped
                            // double quote does not end the run.
                            jjCheckNAddStates(7, 9);
                            break;
                        // The closing double quote gives kind 39, the same kind as a name, so
                        // quoted text and names reach the parser under one kind.
                        case 21:
                            if (curChar == '"' && kind > 39) {
                                kind = 39;
                            }
                            break;
                        case 22:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(0, 6);
                            }
                            break;
                        // State 23 loops over the integer digits and 24 takes an exponent marker.
                        // On this path the exponent digits set no kind, so it ends only through a
                        // 'd' or 'f' in state 8: "1e5f" matches here, while "1e5" is found by the
                        // path through states 27 and 28.
                        case 23:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(26, 28);
                            }
                            break;
                        // The optional sign of an exponent on the suffix path.
                        case 25:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(26);
                            }
                            break;
                        // Exponent digits on the suffix path: they loop and keep state 8 open for
                        // the suffix, without recording a kind of their own.
                        case 26:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(26, 8);
                            }
                            break;
                        // State 27 loops over the integer digits and 28 takes 'e' or 'E' into
                        // states 29 and 30, so "1e5" is a floating literal without a suffix.
                        case 27:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(27, 28);
                            }
                            break;
                        case 29:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(30);
                            }
                            break;
                        // Kind 33 is recorded on each exponent digit, so "2e10" is one token, and
                        // a trailing 'f' still reaches state 8.
                        case 30:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(30, 8);
                            break;
                        // State 31 loops over the integer digits, and state 32 waits for the '.'
                        // that turns them into a floating literal.
                        case 31:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(31, 32);
                            }
                            break;
                        case 32:
                            // A '.' after digits already completes a floating literal, kind 33, so
                            // "1." is a whole token.
                            if (curChar != '.') {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddStates(29, 31);
                            break;
                        // Fraction digits after "1." keep kind 33. State 34 then offers an
                        // exponent and state 8 a suffix, so "1.5e3" and "1.5f" both continue from
                        // here.
                        case 33:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddStates(29, 31);
                            break;
                        case 35:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(36);
                            }
                            break;
                        // Exponent digits after a fraction, as in "1.5e3", set kind 33 on each
                        // digit.
                        case 36:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(36, 8);
                            break;
                        case 37:
                            if ((0x3fe000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAddStates(13, 15);
                            break;
                        case 38:
                            // Digits of a decimal integer. State 39 takes an 'L' or 'l' suffix and
                            // gives kind 28; state 40 gives kind 29 without a suffix. So "42L" is
                            // kind 28 and "42" is kind 29.
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(38, 39);
                            }
                            break;
                        // Each further digit keeps kind 29; state 40 loops on itself, so "12345"
                        // is matched one digit at a time.
                        case 40:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAdd(40);
                            break;
                        case 41:
                            if (curChar != '0') {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAddStates(16, 22);
                            break;
                        // Digits after "0x" on the suffix path: state 43 loops and state 39 waits
                        // for an 'L', so "0x1FL" is kind 28.
                        case 43:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(43, 39);
                            }
                            break;
                        case 44:
                            // 0xff000000000000 is bits 48 to 55, '0' to '7': octal digits after a
                            // leading zero.
                            if ((0xff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(44, 39);
                            }
                            break;
                        // Hex digits from 0 to 9 without a suffix keep kind 29. The self-loop is
                        // written straight into the next set.
                        case 46:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjstateSet[jjnewStateCnt++] = 46;
                            break;
                        // Octal digits without a suffix keep kind 29, so "017" is one integer. An
                        // '8' or '9' after the '0' is not octal: "08" lexes as "0" and "8" unless
                        // a '.', an exponent or a suffix follows, and "08f" is kind 33 through
                        // state 8.
                        case 47:
                            if ((0xff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAdd(47);
                            break;
                        // Hex floating path: for "0x1.8p3", 'x' in state 48 adds 49 and 50, '1'
                        // loops in 49, '.' moves 50 to 51, '8' adds 51 and 52, 'p' reaches 53 and
                        // 54, and '3' in state 54 records kind 33.
                        case 49:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjAddStates(32, 33);
                            }
                            break;
                        case 50:
                            if (curChar == '.') {
                                jjCheckNAdd(51);
                            }
                            break;
                        case 51:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(51, 52);
                            }
                            break;
                        case 53:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(54);
                            }
                            break;
                        case 54:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(54, 8);
                            break;
                        // Hex digits without a '.' on the way to a binary exponent: "0x1p3" passes
                        // through states 56, 58 and 60.
                        case 56:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(34, 36);
                            }
                            break;
                        // A '.' right after the hex digits, as in "0x1.p3", moves to state 58,
                        // which still needs the 'p' exponent.
                        case 57:
                            if (curChar == '.') {
                                jjCheckNAdd(58);
                            }
                            break;
                        case 59:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(60);
                            }
                            break;
                        case 60:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(60, 8);
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else if (curChar < 128) {
                // From 64 to 127 the bit tested is curChar & 63: 'A' (65) is bit 1 and 'a' (97) is
                // bit 33.
                long l = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            // 0x7fffffe87fffffe selects 'A' to 'Z' (bits 1 to 26), '_' (bit 31)
                            // and 'a' to 'z' (bits 33 to 58). These characters start a name of
                            // kind 39.
                            if ((0x7fffffe87fffffeL & l) != 0L) {
                                if (kind > 39) {
                                    kind = 39;
                                }
                                jjCheckNAddTwoStates(15, 16);
                                break;
                            }
                            // '{' opens a brace block. Kind 5 needs a closing '}', and kind 5 is
                            // skipped.
                            if (curChar == '{') {
                                jjCheckNAddTwoStates(1, 2);
                            }
                            break;
                        case 1:
                            // 0xdfffffffffffffff clears only bit 61, '}' (125). Every other
                            // character from 64 to 127 keeps the block open.
                            if ((0xdfffffffffffffffL & l) != 0L) {
                                jjCheckNAddTwoStates(1, 2);
                            }
                            break;
                        // State 2 adds no successor, so a block ends at its first '}' and braces
                        // do not nest. "{a{b}c}" is skipped as "{a{b}", followed by the name "c"
                        // and a kind-47 '}'.
                        case 2:
                            if (curChar == '}' && kind > 5) {
                                kind = 5;
                            }
                            break;
                        case 5:
                            // 0x2000000020 is bits 5 and 37, 'E' and 'e': the exponent marker.
                            if ((0x2000000020L & l) != 0L) {
                                jjAddStates(37, 38);
                            }
                            break;
                        case 8:
                            // 0x5000000050 is bits 4, 6, 36 and 38, 'D', 'F', 'd' and 'f'. This
                            // suffix makes a floating literal, so "2f" is kind 33.
                            if ((0x5000000050L & l) != 0L && kind > 33) {
                                kind = 33;
                            }
                            break;
                        // Every character from 64 to 127 stays inside the single-quoted literal,
                        // backslash included. State 12 separately watches for the backslash.
                        case 10:
                            jjAddStates(10, 12);
                            break;
                        case 12:
                            // A backslash goes to state 11, where only a single quote continues.
                            // So a backslash followed by a quote does not close the literal.
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 11;
                            }
                            break;
                        case 14:
                            if ((0x7fffffe87fffffeL & l) == 0L) {
                                break;
                            }
                            if (kind > 39) {
                                kind = 39;
                            }
                            jjCheckNAddTwoStates(15, 16);
                            break;
                        // Letters and '_' continue a name here; digits were handled in the lower
                        // branch.
                        case 15:
                            if ((0x87fffffe87fffffeL & l) != 0L) {
                                jjCheckNAddTwoStates(15, 16);
                            }
                            break;
                        case 16:
                            if ((0x87fffffe87fffffeL & l) != 0L && kind > 39) {
                                kind = 39;
                            }
                            break;
                        case 18:
                            // ~0x10000000 clears bit 28, the backslash (92). A backslash goes to
                            // state 19 instead and escapes the next character.
                            if ((~0x10000000L & l) != 0L) {
                                jjCheckNAddStates(7, 9);
                            }
                            break;
                        // State 19 sits beside 18 in every quoted step and only watches for a
                        // backslash, which leads to state 20.
                        case 19:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 20;
                            }
                            break;
                        case 20:
                            jjCheckNAddStates(7, 9);
                            break;
                        // 'e' or 'E' after integer digits on the suffix path: jjnextStates[39..40]
                        // gives states 25 and 26.
                        case 24:
                            if ((0x2000000020L & l) != 0L) {
                                jjAddStates(39, 40);
                            }
                            break;
                        // 'e' or 'E' on the path without a suffix: jjnextStates[41..42] gives
                        // states 29 and 30.
                        case 28:
                            if ((0x2000000020L & l) != 0L) {
                                jjAddStates(41, 42);
                            }
                            break;
                        // 'e' or 'E' after a fraction: jjnextStates[43..44] gives states 35 and
                        // 36.
                        case 34:
                            if ((0x2000000020L & l) != 0L) {
                                jjAddStates(43, 44);
                            }
                            break;
                        case 39:
                            // 0x100000001000 is bits 12 and 44, 'L' and 'l': the integer suffix
                            // that gives kind 28.
                            if ((0x100000001000L & l) != 0L && kind > 28) {
                                kind = 28;
                            }
                            break;
                        case 42:
                            // 0x100000001000000 is bits 24 and 56, 'X' and 'x': the hex prefix
                            // after '0'.
                            if ((0x100000001000000L & l) != 0L) {
                                jjCheckNAdd(43);
                            }
                            break;
                        case 43:
                            // 0x7e0000007e is bits 1 to 6 and 33 to 38, 'A' to 'F' and 'a' to 'f':
                            // hex digits.
                            if ((0x7e0000007eL & l) != 0L) {
                                jjCheckNAddTwoStates(43, 39);
                            }
                            break;
                        // The 'x' of "0x" on the path without a suffix, leading to the hex-digit
                        // loop in state 46.
                        case 45:
                            if ((0x100000001000000L & l) != 0L) {
                                jjCheckNAdd(46);
                            }
                            break;
                        case 46:
                            if ((0x7e0000007eL & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAdd(46);
                            break;
                        // The 'x' that opens the hex floating path through states 49 and 50.
                        case 48:
                            if ((0x100000001000000L & l) != 0L) {
                                jjCheckNAddTwoStates(49, 50);
                            }
                            break;
                        case 49:
                            if ((0x7e0000007eL & l) != 0L) {
                                jjCheckNAddTwoStates(49, 50);
                            }
                            break;
                        // Hex fraction digits: jjnextStates[45..46] gives 51 (more digits) and 52
                        // (the 'p' exponent).
                        case 51:
                            if ((0x7e0000007eL & l) != 0L) {
                                jjAddStates(45, 46);
                            }
                            break;
                        case 52:
                            // 0x1000000010000 is bits 16 and 48, 'P' and 'p': the binary exponent
                            // of a hex floating literal, for example "0x1Fp3".
                            if ((0x1000000010000L & l) != 0L) {
                                jjAddStates(47, 48);
                            }
                            break;
                        case 55:
                            if ((0x100000001000000L & l) != 0L) {
                                jjCheckNAdd(56);
                            }
                            break;
                        // Hex letters on the path without a '.': jjnextStates[34..36] gives states
                        // 56, 57 and 58.
                        case 56:
                            if ((0x7e0000007eL & l) != 0L) {
                                jjCheckNAddStates(34, 36);
                            }
                            break;
                        // The 'p' after "0x1." : jjnextStates[49..50] gives state 59 for a sign
                        // and state 60 for digits.
                        case 58:
                            if ((0x1000000010000L & l) != 0L) {
                                jjAddStates(49, 50);
                            }
                            break;
                        // State 61 is entered after a '{' already recorded as kind 46. A '}' right
                        // away gives kind 5, which is longer, so "{}" is skipped rather than
                        // returned as two braces.
                        case 61:
                            if ((0xdfffffffffffffffL & l) != 0L) {
                                jjCheckNAddTwoStates(1, 2);
                                break;
                            }
                            if (curChar == '}' && kind > 5) {
                                kind = 5;
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else {
                int hiByte = curChar >> 8;
                int i1 = hiByte >> 6;
                long l1 = 1L << (hiByte & 0x3f);
                int i2 = (curChar & 0xff) >> 6;
                long l2 = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            // canMove_2 decides whether a character above 127 may start a name.
                            if (!canMove_2(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 39) {
                                kind = 39;
                            }
                            jjCheckNAddTwoStates(15, 16);
                            break;
                        case 1:
                        case 61:
                            // Brace blocks, quoted runs and the single-quoted literal accept the
                            // characters canMove_1 allows.
                            if (canMove_1(hiByte, i1, i2, l1, l2)) {
                                jjCheckNAddTwoStates(1, 2);
                            }
                            break;
                        case 10:
                            if (canMove_1(hiByte, i1, i2, l1, l2)) {
                                jjAddStates(10, 12);
                            }
                            break;
                        case 15:
                            // canMove_3 decides whether a character above 127 may continue a name.
                            if (canMove_3(hiByte, i1, i2, l1, l2)) {
                                jjCheckNAddTwoStates(15, 16);
                            }
                            break;
                        // Ending a name above 127 uses the same canMove_3 test as continuing it.
                        // Below 128, by contrast, a blank continues a name but cannot end it.
                        case 16:
                            if (canMove_3(hiByte, i1, i2, l1, l2) && kind > 39) {
                                kind = 39;
                            }
                            break;
                        case 18:
                        case 20:
                            if (canMove_1(hiByte, i1, i2, l1, l2)) {
                                jjCheckNAddStates(7, 9);
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            }
            // Recording after every character is what makes the match the longest: a later
            // acceptance overwrites an earlier one. Resetting kind stops a character that reaches
            // no accepting state from reusing the previous result.
            if (kind != Integer.MAX_VALUE) {
                jjmatchedKind = kind;
                jjmatchedPos = curPos;
                kind = Integer.MAX_VALUE;
            }
            curPos++;
            // Flips the halves. With 61 as the half size: the first pass wrote successors from
            // slot 61, say up to 63, so i becomes 63, jjnewStateCnt becomes 0 and startsAt becomes
            // 61. The next pass reads slots 61 and 62 and writes from slot 0. The scan stops when
            // a pass added nothing, i.e. i equals startsAt.
            if ((i = jjnewStateCnt) == (startsAt = 61 - (jjnewStateCnt = startsAt))) {
                return curPos;
            }
            // End of input stops the scan. Whatever was recorded last stands.
            try {
                curChar = input_stream.readChar();
            } catch (IOException e) {
                return curPos;
            }
        }
    }

    private int jjMoveStringLiteralDfa0_8() {
        // IN_COMPONENT_COMMENT has no literals. Its automaton starts at state 0 on the character
        // getNextToken has already read.
        return jjMoveNfa_8(0, 0);
    }

    /**
     * IN_COMPONENT_COMMENT: '|' or '~' ends the text as kind 22. Every other character gets no
     * state here, and getNextToken collects it as kind 23.
     */
    private int jjMoveNfa_8(int startState, int curPos) {
        int startsAt = 0;
        // Half size 1: the start state in slot 0 is the only state.
        jjnewStateCnt = 1;
        int i = 1;
        jjstateSet[0] = startState;
        int kind = Integer.MAX_VALUE;
        while (true) {
            if (++jjround == Integer.MAX_VALUE) {
                ReInitRounds();
            }
            // Below 64 nothing moves. Digits, blanks and punctuation are collected through
            // getNextToken's kind-23 fallback.
            if (curChar < 64) {
                do {
                    switch (jjstateSet[--i]) {
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else if (curChar < 128) {
                long l = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            // 0x5000000000000000 on bit curChar & 63 is bits 60 and 62, '|' (124)
                            // and '~' (126).
                            if ((0x5000000000000000L & l) != 0L) {
                                // Set directly, since state 0 is the only state and 22 the only
                                // kind.
                                kind = 22;
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else {
                do {
                    switch (jjstateSet[--i]) {
                        default:
                            break;
                    }
                } while (i != startsAt);
            }
            if (kind != Integer.MAX_VALUE) {
                jjmatchedKind = kind;
                jjmatchedPos = curPos;
                kind = Integer.MAX_VALUE;
            }
            curPos++;
            // No successor is ever added, so each call examines one character and returns 1. For
            // "abc|", 'a', 'b' and 'c' each become a kind-23 more-match, '|' gives kind 22, and
            // skipLexeme strips the '|'.
            if ((i = jjnewStateCnt) == (startsAt = 1 - (jjnewStateCnt = startsAt))) {
                return curPos;
            }
            try {
                curChar = input_stream.readChar();
            } catch (IOException e) {
                return curPos;
            }
        }
    }

    /**
     * 0xc0 is bits 6 and 7, the backslash-line-break kinds. A backslash not followed by a line
     * break may still begin the three-backslash marker, which continues at automaton state 12.
     */
    private final int jjStopStringLiteralDfa_0(int pos, long active0) {
        switch (pos) {
            case 0:
                if ((active0 & 0xc0L) != 0L) {
                    return 12;
                }
                // No other DEFAULT literal continues in the automaton. A broken "****" in
                // particular leaves no state behind.
                return -1;
            default:
                return -1;
        }
    }

    /**
     * As in IN_EXPRESSION, the automaton resumes at the character that broke the literal, at index
     * pos + 1.
     */
    private final int jjStartNfa_0(int pos, long active0) {
        return jjMoveNfa_0(jjStopStringLiteralDfa_0(pos, active0), pos + 1);
    }

    /**
     * DEFAULT literals: "****" (kind 18; 262144 is bit 18) and a backslash before a line break
     * (192). Neither records a kind on its first character. So "**x" matches nothing here, and
     * getNextToken turns its first '*' into kind 19.
     */
    private int jjMoveStringLiteralDfa0_0() {
        switch (curChar) {
            case '*':
                // No kind is recorded yet. Only a complete "****" matches, so a shorter run of
                // stars leaves jjmatchedKind at Integer.MAX_VALUE.
                return jjMoveStringLiteralDfa1_0(262144L);
            case '\\':
                // A backslash either pairs with a line break (kinds 6 and 7, both skipped) or,
                // through jjStopStringLiteralDfa_0, starts the marker path at state 12.
                return jjMoveStringLiteralDfa1_0(192L);
            default:
                // Any other character goes to the automaton, which knows brace blocks and the '/'
                // marker. A character it rejects becomes kind 19.
                return jjMoveNfa_0(0, 0);
        }
    }

    /**
     * Second character in DEFAULT. On a failure the candidates go to jjStartNfa_0, which may
     * continue the backslash marker.
     */
    private int jjMoveStringLiteralDfa1_0(long active0) {
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_0(0, active0);
            return 1;
        }
        switch (curChar) {
            case '\n':
                // In DEFAULT, a backslash right before '\n' is skipped as kind 7 and one before
                // '\r' as kind 6, and neither yields a token.
                if ((active0 & 0x80L) != 0L) {
                    return jjStopAtPos(1, 7);
                }
                break;
            case '\r':
                if ((active0 & 0x40L) != 0L) {
                    return jjStopAtPos(1, 6);
                }
                break;
            case '*':
                // A second '*' keeps "****" alive.
                return jjMoveStringLiteralDfa2_0(active0, 262144L);
            default:
                break;
        }
        // For "\x": state 12 needs a second backslash, so 'x' fails and nothing is recorded. Kind
        // 19 then takes the backslash, and IN_EXPRESSION rescans it as kind 89.
        return jjStartNfa_0(0, active0);
    }

    private int jjMoveStringLiteralDfa2_0(long old0, long active0) {
        // Reached only after "**", with bit 18 as the single candidate.
        if ((active0 &= old0) == 0L) {
            return jjStartNfa_0(0, old0);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_0(1, active0);
            return 2;
        }
        switch (curChar) {
            case '*':
                return jjMoveStringLiteralDfa3_0(active0, 262144L);
            default:
                // Stopping at index 1 starts no automaton state, because jjStopStringLiteralDfa_0
                // returns -1 past index 0.
                return jjStartNfa_0(1, active0);
        }
    }

    private int jjMoveStringLiteralDfa3_0(long old0, long active0) {
        if ((active0 &= old0) == 0L) {
            return jjStartNfa_0(1, old0);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_0(2, active0);
            return 3;
        }
        switch (curChar) {
            case '*':
                if ((active0 & 0x40000L) != 0L) {
                    // Only the fourth '*' completes kind 18. That kind is a more-kind, and
                    // jjnewLexState then moves to IN_GROUP.
                    return jjStopAtPos(3, 18);
                }
                break;
            default:
                break;
        }
        // For "***x" nothing is recorded, and the first '*' becomes kind 19.
        return jjStartNfa_0(2, active0);
    }

    /**
     * DEFAULT automaton: brace blocks (kind 5) and two marker lines. Three backslashes, three '-'
     * and three '/' start kind 8, which switches to IN_SKETCH. Three '/', three '-' and three
     * backslashes start kind 9, which switches to IN_FOOTER. Both run to the end of the line and
     * also take the line breaks that follow.
     */
    private int jjMoveNfa_0(int startState, int curPos) {
        int startsAt = 0;
        // Half size 25 covers states 0 to 24 of this automaton.
        jjnewStateCnt = 25;
        int i = 1;
        jjstateSet[0] = startState;
        int kind = Integer.MAX_VALUE;
        while (true) {
            if (++jjround == Integer.MAX_VALUE) {
                ReInitRounds();
            }
            if (curChar < 64) {
                long l = 1L << curChar;
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            // Each marker character has its own state. The states are chained so
                            // that only the exact sequence reaches the accepting one.
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 23;
                            }
                            break;
                        case 1:
                            // Inside a brace block, every character below 64 continues it, line
                            // breaks included. jjnextStates[51..52] gives 1 and 2.
                            jjAddStates(51, 52);
                            break;
                        case 3:
                            if (curChar != '/') {
                                break;
                            }
                            if (kind > 8) {
                                kind = 8;
                            }
                            // Kind 8 is recorded on the third '/' already, so a marker line with
                            // nothing after it still matches.
                            jjCheckNAddTwoStates(4, 5);
                            break;
                        case 4:
                            // ~0x2400 clears bits 10 and 13, '\n' and '\r'. Kind 8 takes
                            // everything up to the line break.
                            if ((~0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 8) {
                                kind = 8;
                            }
                            jjCheckNAddTwoStates(4, 5);
                            break;
                        case 5:
                            // After that it takes any run of '\r' and '\n', so several blank lines
                            // end up in the same kind-8 token.
                            if ((0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 8) {
                                kind = 8;
                            }
                            jjCheckNAdd(5);
                            break;
                        case 6:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 3;
                            }
                            break;
                        case 7:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 6;
                            }
                            break;
                        case 8:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 7;
                            }
                            break;
                        case 9:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 8;
                            }
                            break;
                        case 10:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 9;
                            }
                            break;
                        case 15:
                            if ((~0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 9) {
                                kind = 9;
                            }
                            // State 15 takes the rest of the footer marker line, stopping before
                            // its line break.
                            jjCheckNAddTwoStates(15, 16);
                            break;
                        case 16:
                            if ((0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 9) {
                                kind = 9;
                            }
                            jjCheckNAdd(16);
                            break;
                        case 19:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 18;
                            }
                            break;
                        case 20:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 19;
                            }
                            break;
                        case 21:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 20;
                            }
                            break;
                        case 22:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 21;
                            }
                            break;
                        case 23:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 22;
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else if (curChar < 128) {
                long l = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            // A backslash skips state 13 and goes straight to 12, because the
                            // literal switch has already checked it for a following line break.
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 12;
                                break;
                            }
                            if (curChar == '{') {
                                jjCheckNAddTwoStates(1, 2);
                            }
                            break;
                        case 1:
                            if ((0xdfffffffffffffffL & l) != 0L) {
                                jjCheckNAddTwoStates(1, 2);
                            }
                            break;
                        case 2:
                            // As in the expression states, a block closes at its first '}'.
                            if (curChar == '}' && kind > 5) {
                                kind = 5;
                            }
                            break;
                        case 4:
                            if (kind > 8) {
                                kind = 8;
                            }
                            // Every character from 64 to 127 stays in the marker line;
                            // jjnextStates[53..54] gives 4 and 5 again.
                            jjAddStates(53, 54);
                            break;
                        case 11:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 10;
                            }
                            break;
                        case 12:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 11;
                            }
                            break;
                        case 13:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 12;
                            }
                            break;
                        case 14:
                            if (curChar != '\\') {
                                break;
                            }
                            // The third backslash of "///---\\\" records kind 9, and jjnewLexState
                            // then switches to IN_FOOTER.
                            if (kind > 9) {
                                kind = 9;
                            }
                            jjCheckNAddTwoStates(15, 16);
                            break;
                        case 15:
                            if (kind > 9) {
                                kind = 9;
                            }
                            // Every character from 64 to 127 continues the footer marker line.
                            jjCheckNAddTwoStates(15, 16);
                            break;
                        case 17:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 14;
                            }
                            break;
                        case 18:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 17;
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else {
                int hiByte = curChar >> 8;
                int i1 = hiByte >> 6;
                long l1 = 1L << (hiByte & 0x3f);
                int i2 = (curChar & 0xff) >> 6;
                long l2 = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 1:
                            if (canMove_1(hiByte, i1, i2, l1, l2)) {
                                // Above 127, a brace block continues when canMove_1 allows the
                                // character.
                                jjAddStates(51, 52);
                            }
                            break;
                        case 4:
                            if (!canMove_1(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 8) {
                                kind = 8;
                            }
                            jjAddStates(53, 54);
                            break;
                        case 15:
                            if (!canMove_1(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 9) {
                                kind = 9;
                            }
                            // jjnextStates[55..56] is 15 and 16: the rest of the footer marker
                            // line and its breaks.
                            jjAddStates(55, 56);
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            }
            if (kind != Integer.MAX_VALUE) {
                jjmatchedKind = kind;
                jjmatchedPos = curPos;
                kind = Integer.MAX_VALUE;
            }
            curPos++;
            // With half size 25: after '{', states 1 and 2 went to slots 25 and 26. i becomes 27,
            // startsAt 25 and jjnewStateCnt 0, so the next pass reads slots 25 and 26 and writes
            // from slot 0.
            if ((i = jjnewStateCnt) == (startsAt = 25 - (jjnewStateCnt = startsAt))) {
                return curPos;
            }
            try {
                curChar = input_stream.readChar();
            } catch (IOException e) {
                return curPos;
            }
        }
    }

    /**
     * Same layout as jjStopStringLiteralDfa_1, for IN_UNITS.
     */
    private final int jjStopStringLiteralDfa_2(int pos, long active0, long active1) {
        switch (pos) {
            case 0:
                if ((active0 & 0x10000000000000L) != 0L) {
                    return 4;
                }
                if ((active0 & 0x400000000000L) != 0L) {
                    return 61;
                }
                return -1;
            default:
                return -1;
        }
    }

    /**
     * Resumes IN_UNITS's own automaton, so a broken literal here continues with that state's copy
     * of the tables.
     */
    private final int jjStartNfa_2(int pos, long active0, long active1) {
        return jjMoveNfa_2(jjStopStringLiteralDfa_2(pos, active0, active1), pos + 1);
    }

    /**
     * IN_UNITS reads exactly the literals and automaton of IN_EXPRESSION. The two states differ
     * only in what '~' does afterwards (see skipLexeme): in IN_UNITS it leads to
     * IN_COMPONENT_COMMENT.
     */
    private int jjMoveStringLiteralDfa0_2() {
        switch (curChar) {
            case '!':
                return jjStopAtPos(0, 90);
            case '#':
                return jjStopAtPos(0, 55);
            case '(':
                return jjStopAtPos(0, 44);
            case ')':
                return jjStopAtPos(0, 45);
            case '*':
                return jjStopAtPos(0, 86);
            case '+':
                return jjStopAtPos(0, 84);
            case ',':
                return jjStopAtPos(0, 51);
            case '-':
                jjmatchedKind = 85;
                return jjMoveStringLiteralDfa1_2(0L, 1L);
            case '.':
                return jjStartNfaWithStates_2(0, 52, 4);
            case '/':
                return jjStopAtPos(0, 87);
            case ':':
                jjmatchedKind = 83;
                return jjMoveStringLiteralDfa1_2(67108864L, 524286L);
            case ';':
                return jjStopAtPos(0, 50);
            case '<':
                jjmatchedKind = 62;
                return jjMoveStringLiteralDfa1_2(2017612633061982208L, 0L);
            case '=':
                jjmatchedKind = 57;
                return jjMoveStringLiteralDfa1_2(72057594037927936L, 0L);
            case '>':
                jjmatchedKind = 63;
                return jjMoveStringLiteralDfa1_2(2305843009213693952L, 0L);
            case '?':
                return jjStopAtPos(0, 27);
            case '[':
                return jjStopAtPos(0, 48);
            case '\\':
                jjmatchedKind = 89;
                return jjMoveStringLiteralDfa1_2(192L, 0L);
            case ']':
                return jjStopAtPos(0, 49);
            case '^':
                return jjStopAtPos(0, 88);
            case '{':
                return jjStartNfaWithStates_2(0, 46, 61);
            // '|' is kind 54; skipLexeme returns from IN_UNITS to DEFAULT.
            case '|':
                return jjStopAtPos(0, 54);
            case '}':
                return jjStopAtPos(0, 47);
            case '~':
                return jjStopAtPos(0, 53);
            // A name such as "kg" starts here as kind 39, through state 15 of this automaton.
            default:
                return jjMoveNfa_2(0, 0);
        }
    }

    /**
     * Second character in IN_UNITS, with the same tests as in IN_EXPRESSION; every fallback goes
     * to jjMoveNfa_2.
     */
    private int jjMoveStringLiteralDfa1_2(long active0, long active1) {
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(0, active0, active1);
            return 1;
        }
        switch (curChar) {
            case '\n':
                if ((active0 & 0x80L) != 0L) {
                    return jjStopAtPos(1, 7);
                }
                break;
            case '\r':
                if ((active0 & 0x40L) != 0L) {
                    return jjStopAtPos(1, 6);
                }
                break;
            case '-':
                return jjMoveStringLiteralDfa2_2(active0, 288230376151711744L, active1, 0L);
            case '=':
                if ((active0 & 0x100000000000000L) != 0L) {
                    return jjStopAtPos(1, 56);
                }
                if ((active0 & 0x1000000000000000L) != 0L) {
                    return jjStopAtPos(1, 60);
                }
                if ((active0 & 0x2000000000000000L) != 0L) {
                    return jjStopAtPos(1, 61);
                }
                if ((active1 & 2L) != 0L) {
                    return jjStopAtPos(1, 65);
                }
                break;
            case '>':
                if ((active0 & 0x800000000000000L) != 0L) {
                    return jjStopAtPos(1, 59);
                }
                if ((active1 & 1L) != 0L) {
                    return jjStopAtPos(1, 64);
                }
                break;
            case 'A':
                return jjMoveStringLiteralDfa2_2(active0, 0L, active1, 1040L);
            case 'C':
                // 2048, bit 11, is ":CROSSING:", the only keyword that starts ":C".
                return jjMoveStringLiteralDfa2_2(active0, 0L, active1, 2048L);
            case 'E':
                return jjMoveStringLiteralDfa2_2(active0, 0L, active1, 24576L);
            case 'H':
                // 131072, bit 17, is ":HOLD BACKWARD:".
                return jjMoveStringLiteralDfa2_2(active0, 0L, active1, 131072L);
            case 'I':
                return jjMoveStringLiteralDfa2_2(active0, 0L, active1, 262788L);
            case 'L':
                // 65536, bit 16, is ":LOOK FORWARD:".
                return jjMoveStringLiteralDfa2_2(active0, 0L, active1, 65536L);
            case 'M':
                // 4096, bit 12, is ":MACRO:".
                return jjMoveStringLiteralDfa2_2(active0, 0L, active1, 4096L);
            case 'N':
                return jjMoveStringLiteralDfa2_2(active0, 67108864L, active1, 32L);
            case 'O':
                // 8, bit 3, is ":OR:". A following 'R' offers bits 3 and 11, and the intersection
                // leaves bit 3.
                return jjMoveStringLiteralDfa2_2(active0, 0L, active1, 8L);
            case 'R':
                // 32768, bit 15, is ":RAW:".
                return jjMoveStringLiteralDfa2_2(active0, 0L, active1, 32768L);
            case 'T':
                return jjMoveStringLiteralDfa2_2(active0, 0L, active1, 320L);
            default:
                break;
        }
        return jjStartNfa_2(0, active0, active1);
    }

    /**
     * Index 2 in IN_UNITS. The new candidates are intersected with the survivors, as in
     * IN_EXPRESSION.
     */
    private int jjMoveStringLiteralDfa2_2(long old0, long active0, long old1, long active1) {
        if (((active0 &= old0) | (active1 &= old1)) == 0L) {
            return jjStartNfa_2(0, old0, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(1, active0, active1);
            return 2;
        }
        switch (curChar) {
            case '>':
                if ((active0 & 0x400000000000000L) != 0L) {
                    return jjStopAtPos(2, 58);
                }
                break;
            case 'A':
                return jjMoveStringLiteralDfa3_2(active0, 67108864L, active1, 36864L);
            case 'E':
                // 256, bit 8, continues ":TE".
                return jjMoveStringLiteralDfa3_2(active0, 0L, active1, 256L);
            case 'G':
                // 512, bit 9, continues ":IG".
                return jjMoveStringLiteralDfa3_2(active0, 0L, active1, 512L);
            case 'H':
                // 64, bit 6, continues ":TH".
                return jjMoveStringLiteralDfa3_2(active0, 0L, active1, 64L);
            case 'M':
                // 128, bit 7, continues ":IM".
                return jjMoveStringLiteralDfa3_2(active0, 0L, active1, 128L);
            case 'N':
                return jjMoveStringLiteralDfa3_2(active0, 0L, active1, 270352L);
            case 'O':
                return jjMoveStringLiteralDfa3_2(active0, 0L, active1, 196640L);
            case 'R':
                // 2056 is bits 3 and 11: ":OR" and ":CR".
                return jjMoveStringLiteralDfa3_2(active0, 0L, active1, 2056L);
            case 'S':
                // 4, bit 2, continues ":IS".
                return jjMoveStringLiteralDfa3_2(active0, 0L, active1, 4L);
            case 'T':
                // 1024, bit 10, continues ":AT".
                return jjMoveStringLiteralDfa3_2(active0, 0L, active1, 1024L);
            case 'X':
                return jjMoveStringLiteralDfa3_2(active0, 0L, active1, 16384L);
            default:
                break;
        }
        return jjStartNfa_2(1, active0, active1);
    }

    /**
     * Index 3 in IN_UNITS, where the four-character keywords can end.
     */
    private int jjMoveStringLiteralDfa3_2(long old0, long active0, long old1, long active1) {
        if (((active0 &= old0) | (active1 &= old1)) == 0L) {
            return jjStartNfa_2(1, old0, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(2, active0, active1);
            return 3;
        }
        switch (curChar) {
            case ' ':
                return jjMoveStringLiteralDfa4_2(active0, 0L, active1, 1024L);
            case ':':
                if ((active0 & 0x4000000L) != 0L) {
                    return jjStopAtPos(3, 26);
                }
                if ((active1 & 4L) != 0L) {
                    return jjStopAtPos(3, 66);
                }
                if ((active1 & 8L) != 0L) {
                    return jjStopAtPos(3, 67);
                }
                break;
            case 'C':
                return jjMoveStringLiteralDfa4_2(active0, 0L, active1, 20480L);
            case 'D':
                // 8208 is bits 4 and 13: ":AND" and ":END".
                return jjMoveStringLiteralDfa4_2(active0, 0L, active1, 8208L);
            case 'E':
                // 64 continues ":THE".
                return jjMoveStringLiteralDfa4_2(active0, 0L, active1, 64L);
            case 'L':
                // 131072 continues ":HOL".
                return jjMoveStringLiteralDfa4_2(active0, 0L, active1, 131072L);
            case 'N':
                // 512 continues ":IGN".
                return jjMoveStringLiteralDfa4_2(active0, 0L, active1, 512L);
            case 'O':
                return jjMoveStringLiteralDfa4_2(active0, 0L, active1, 67584L);
            case 'P':
                // 128 continues ":IMP".
                return jjMoveStringLiteralDfa4_2(active0, 0L, active1, 128L);
            case 'S':
                // 256 continues ":TES".
                return jjMoveStringLiteralDfa4_2(active0, 0L, active1, 256L);
            case 'T':
                return jjMoveStringLiteralDfa4_2(active0, 0L, active1, 262176L);
            case 'W':
                // 32768 continues ":RAW".
                return jjMoveStringLiteralDfa4_2(active0, 0L, active1, 32768L);
            default:
                break;
        }
        return jjStartNfa_2(2, active0, active1);
    }

    /**
     * Index 4 in IN_UNITS. After this level the first word is dropped.
     */
    private int jjMoveStringLiteralDfa4_2(long old0, long active0, long old1, long active1) {
        if (((active0 &= old0) | (active1 &= old1)) == 0L) {
            return jjStartNfa_2(2, old0, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(3, 0L, active1);
            return 4;
        }
        switch (curChar) {
            case ' ':
                return jjMoveStringLiteralDfa5_2(active1, 8256L);
            case ':':
                if ((active1 & 0x10L) != 0L) {
                    return jjStopAtPos(4, 68);
                }
                if ((active1 & 0x20L) != 0L) {
                    return jjStopAtPos(4, 69);
                }
                if ((active1 & 0x8000L) != 0L) {
                    return jjStopAtPos(4, 79);
                }
                break;
            case 'D':
                // 131072 continues ":HOLD".
                return jjMoveStringLiteralDfa5_2(active1, 131072L);
            case 'E':
                return jjMoveStringLiteralDfa5_2(active1, 278528L);
            case 'K':
                // 65536 continues ":LOOK".
                return jjMoveStringLiteralDfa5_2(active1, 65536L);
            case 'L':
                return jjMoveStringLiteralDfa5_2(active1, 1152L);
            case 'O':
                // 512 continues ":IGNO".
                return jjMoveStringLiteralDfa5_2(active1, 512L);
            case 'R':
                // 4096 continues ":MACR".
                return jjMoveStringLiteralDfa5_2(active1, 4096L);
            case 'S':
                // 2048 continues ":CROS".
                return jjMoveStringLiteralDfa5_2(active1, 2048L);
            case 'T':
                // 256 continues ":TEST".
                return jjMoveStringLiteralDfa5_2(active1, 256L);
            default:
                break;
        }
        return jjStartNfa_2(3, 0L, active1);
    }

    private int jjMoveStringLiteralDfa5_2(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_2(3, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(4, 0L, active1);
            return 5;
        }
        switch (curChar) {
            case ' ':
                return jjMoveStringLiteralDfa6_2(active1, 196864L);
            case 'C':
                // 64 continues ":THE C".
                return jjMoveStringLiteralDfa6_2(active1, 64L);
            case 'E':
                // 1024 continues ":AT LE".
                return jjMoveStringLiteralDfa6_2(active1, 1024L);
            case 'I':
                // 128 continues ":IMPLI".
                return jjMoveStringLiteralDfa6_2(active1, 128L);
            case 'O':
                return jjMoveStringLiteralDfa6_2(active1, 12288L);
            case 'P':
                // 16384 continues ":EXCEP".
                return jjMoveStringLiteralDfa6_2(active1, 16384L);
            case 'R':
                return jjMoveStringLiteralDfa6_2(active1, 262656L);
            case 'S':
                // 2048 continues ":CROSS".
                return jjMoveStringLiteralDfa6_2(active1, 2048L);
            default:
                return jjStartNfa_2(4, 0L, active1);
        }
    }

    private int jjMoveStringLiteralDfa6_2(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_2(4, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(5, 0L, active1);
            return 6;
        }
        switch (curChar) {
            case ':':
                if ((active1 & 0x1000L) != 0L) {
                    return jjStopAtPos(6, 76);
                }
                break;
            case 'A':
                // 1024 continues ":AT LEA".
                return jjMoveStringLiteralDfa7_2(active1, 1024L);
            case 'B':
                // 131072 continues ":HOLD B".
                return jjMoveStringLiteralDfa7_2(active1, 131072L);
            case 'E':
                return jjMoveStringLiteralDfa7_2(active1, 640L);
            case 'F':
                return jjMoveStringLiteralDfa7_2(active1, 73728L);
            case 'I':
                return jjMoveStringLiteralDfa7_2(active1, 2304L);
            case 'O':
                // 64 continues ":THE CO".
                return jjMoveStringLiteralDfa7_2(active1, 64L);
            case 'P':
                // 262144 continues ":INTERP".
                return jjMoveStringLiteralDfa7_2(active1, 262144L);
            case 'T':
                // 16384 continues ":EXCEPT".
                return jjMoveStringLiteralDfa7_2(active1, 16384L);
            default:
                break;
        }
        return jjStartNfa_2(5, 0L, active1);
    }

    private int jjMoveStringLiteralDfa7_2(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_2(5, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(6, 0L, active1);
            return 7;
        }
        switch (curChar) {
            case ' ':
                return jjMoveStringLiteralDfa8_2(active1, 8192L);
            case ':':
                if ((active1 & 0x200L) != 0L) {
                    return jjStopAtPos(7, 73);
                }
                if ((active1 & 0x4000L) != 0L) {
                    return jjStopAtPos(7, 78);
                }
                break;
            case 'A':
                // 131072 continues ":HOLD BA".
                return jjMoveStringLiteralDfa8_2(active1, 131072L);
            case 'N':
                return jjMoveStringLiteralDfa8_2(active1, 2368L);
            case 'O':
                return jjMoveStringLiteralDfa8_2(active1, 327680L);
            case 'S':
                return jjMoveStringLiteralDfa8_2(active1, 1152L);
            default:
                break;
        }
        return jjStartNfa_2(6, 0L, active1);
    }

    private int jjMoveStringLiteralDfa8_2(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_2(6, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(7, 0L, active1);
            return 8;
        }
        switch (curChar) {
            case ':':
                if ((active1 & 0x80L) != 0L) {
                    return jjStopAtPos(8, 71);
                }
                break;
            case 'C':
                // 131072 continues ":HOLD BAC".
                return jjMoveStringLiteralDfa9_2(active1, 131072L);
            case 'D':
                // 64 continues ":THE COND".
                return jjMoveStringLiteralDfa9_2(active1, 64L);
            case 'G':
                // 2048 continues ":CROSSING".
                return jjMoveStringLiteralDfa9_2(active1, 2048L);
            case 'L':
                // 262144 continues ":INTERPOL".
                return jjMoveStringLiteralDfa9_2(active1, 262144L);
            case 'M':
                // 8192 continues ":END OF M".
                return jjMoveStringLiteralDfa9_2(active1, 8192L);
            case 'P':
                // 256 continues ":TEST INP".
                return jjMoveStringLiteralDfa9_2(active1, 256L);
            case 'R':
                return jjMoveStringLiteralDfa9_2(active1, 65536L);
            case 'T':
                // 1024 continues ":AT LEAST".
                return jjMoveStringLiteralDfa9_2(active1, 1024L);
            default:
                break;
        }
        return jjStartNfa_2(7, 0L, active1);
    }

    private int jjMoveStringLiteralDfa9_2(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_2(7, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(8, 0L, active1);
            return 9;
        }
        switch (curChar) {
            case ' ':
                return jjMoveStringLiteralDfa10_2(active1, 1024L);
            case ':':
                if ((active1 & 0x800L) != 0L) {
                    return jjStopAtPos(9, 75);
                }
                break;
            case 'A':
                return jjMoveStringLiteralDfa10_2(active1, 270336L);
            case 'I':
                // 64 continues ":THE CONDI".
                return jjMoveStringLiteralDfa10_2(active1, 64L);
            case 'K':
                // 131072 continues ":HOLD BACK".
                return jjMoveStringLiteralDfa10_2(active1, 131072L);
            case 'U':
                // 256 continues ":TEST INPU".
                return jjMoveStringLiteralDfa10_2(active1, 256L);
            case 'W':
                // 65536 continues ":LOOK FORW".
                return jjMoveStringLiteralDfa10_2(active1, 65536L);
            default:
                break;
        }
        return jjStartNfa_2(8, 0L, active1);
    }

    private int jjMoveStringLiteralDfa10_2(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_2(8, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(9, 0L, active1);
            return 10;
        }
        switch (curChar) {
            case 'A':
                // 65536 continues ":LOOK FORWA".
                return jjMoveStringLiteralDfa11_2(active1, 65536L);
            case 'C':
                // 8192 continues ":END OF MAC".
                return jjMoveStringLiteralDfa11_2(active1, 8192L);
            case 'O':
                // 1024 continues ":AT LEAST O".
                return jjMoveStringLiteralDfa11_2(active1, 1024L);
            case 'T':
                return jjMoveStringLiteralDfa11_2(active1, 262464L);
            case 'W':
                // 131072 continues ":HOLD BACKW".
                return jjMoveStringLiteralDfa11_2(active1, 131072L);
            default:
                return jjStartNfa_2(9, 0L, active1);
        }
    }

    private int jjMoveStringLiteralDfa11_2(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_2(9, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(10, 0L, active1);
            return 11;
        }
        switch (curChar) {
            case ':':
                if ((active1 & 0x100L) != 0L) {
                    return jjStopAtPos(11, 72);
                }
                break;
            case 'A':
                // 131072 continues ":HOLD BACKWA".
                return jjMoveStringLiteralDfa12_2(active1, 131072L);
            case 'E':
                // 262144 continues ":INTERPOLATE".
                return jjMoveStringLiteralDfa12_2(active1, 262144L);
            case 'I':
                // 64 continues ":THE CONDITI".
                return jjMoveStringLiteralDfa12_2(active1, 64L);
            case 'N':
                // 1024 continues ":AT LEAST ON".
                return jjMoveStringLiteralDfa12_2(active1, 1024L);
            case 'R':
                return jjMoveStringLiteralDfa12_2(active1, 73728L);
            default:
                break;
        }
        return jjStartNfa_2(10, 0L, active1);
    }

    private int jjMoveStringLiteralDfa12_2(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_2(10, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(11, 0L, active1);
            return 12;
        }
        switch (curChar) {
            case ':':
                if ((active1 & 0x40000L) != 0L) {
                    return jjStopAtPos(12, 82);
                }
                break;
            case 'C':
                // 1024 continues ":AT LEAST ONC".
                return jjMoveStringLiteralDfa13_2(active1, 1024L);
            case 'D':
                // 65536 continues ":LOOK FORWARD".
                return jjMoveStringLiteralDfa13_2(active1, 65536L);
            case 'O':
                return jjMoveStringLiteralDfa13_2(active1, 8256L);
            case 'R':
                // 131072 continues ":HOLD BACKWAR".
                return jjMoveStringLiteralDfa13_2(active1, 131072L);
            default:
                break;
        }
        return jjStartNfa_2(11, 0L, active1);
    }

    private int jjMoveStringLiteralDfa13_2(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_2(11, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(12, 0L, active1);
            return 13;
        }
        switch (curChar) {
            case ':':
                if ((active1 & 0x2000L) != 0L) {
                    return jjStopAtPos(13, 77);
                }
                if ((active1 & 0x10000L) != 0L) {
                    return jjStopAtPos(13, 80);
                }
                break;
            case 'D':
                // 131072 continues ":HOLD BACKWARD".
                return jjMoveStringLiteralDfa14_2(active1, 131072L);
            case 'E':
                // 1024 continues ":AT LEAST ONCE".
                return jjMoveStringLiteralDfa14_2(active1, 1024L);
            case 'N':
                // 64 continues ":THE CONDITION".
                return jjMoveStringLiteralDfa14_2(active1, 64L);
            default:
                break;
        }
        return jjStartNfa_2(12, 0L, active1);
    }

    private int jjMoveStringLiteralDfa14_2(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_2(12, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_2(13, 0L, active1);
            return 14;
        }
        switch (curChar) {
            case ':':
                // After ":THE CONDITION" only bit 6 is left, so ':' gives kind 70.
                if ((active1 & 0x40L) != 0L) {
                    return jjStopAtPos(14, 70);
                }
                if ((active1 & 0x400L) != 0L) {
                    return jjStopAtPos(14, 74);
                }
                if ((active1 & 0x20000L) != 0L) {
                    return jjStopAtPos(14, 81);
                }
                break;
            default:
                break;
        }
        return jjStartNfa_2(13, 0L, active1);
    }

    private int jjStartNfaWithStates_2(int pos, int kind, int state) {
        jjmatchedKind = kind;
        jjmatchedPos = pos;
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            return pos + 1;
        }
        // As in IN_EXPRESSION, the one-character literal stands if the automaton from state
        // accepts nothing longer.
        return jjMoveNfa_2(state, pos + 1);
    }

    /**
     * Same states, masks and successor ranges as jjMoveNfa_1. A change to one is only consistent
     * if the other changes with it.
     */
    private int jjMoveNfa_2(int startState, int curPos) {
        int startsAt = 0;
        jjnewStateCnt = 61;
        int i = 1;
        jjstateSet[0] = startState;
        int kind = Integer.MAX_VALUE;
        while (true) {
            if (++jjround == Integer.MAX_VALUE) {
                ReInitRounds();
            }
            if (curChar < 64) {
                long l = 1L << curChar;
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            // For "42L": '4' sets kind 29 and adds states 38 to 40, '2' keeps 38
                            // and 39 and records kind 29 through 40, and 'L' in state 39 gives
                            // kind 28 at index 2.
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(0, 6);
                            } else if (curChar == '"') {
                                jjCheckNAddStates(7, 9);
                            } else if (curChar == '$') {
                                if (kind > 39) {
                                    kind = 39;
                                }
                                jjCheckNAddTwoStates(15, 16);
                            } else if (curChar == '\'') {
                                jjCheckNAddStates(10, 12);
                            } else if (curChar == '.') {
                                jjCheckNAdd(4);
                            }
                            if ((0x3fe000000000000L & l) != 0L) {
                                if (kind > 29) {
                                    kind = 29;
                                }
                                jjCheckNAddStates(13, 15);
                                break;
                            }
                            if (curChar == '0') {
                                if (kind > 29) {
                                    kind = 29;
                                }
                                jjCheckNAddStates(16, 22);
                            }
                            break;
                        case 1:
                        case 61:
                            // Any character below 64 continues a brace block. The closing '}' is
                            // 125 and is tested in the upper branch.
                            jjCheckNAddTwoStates(1, 2);
                            break;
                        case 3:
                            if (curChar == '.') {
                                jjCheckNAdd(4);
                            }
                            break;
                        case 4:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddStates(23, 25);
                            break;
                        case 6:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(7);
                            }
                            break;
                        case 7:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(7, 8);
                            break;
                        case 9:
                        case 11:
                            if (curChar == '\'') {
                                jjCheckNAddStates(10, 12);
                            }
                            break;
                        case 10:
                            if ((~0x8000000000L & l) != 0L) {
                                jjCheckNAddStates(10, 12);
                            }
                            break;
                        case 13:
                            // A quote closes the literal with kind 38, so "'a'" is one token. An
                            // empty pair "''" is one too, since state 13 is added together with 10
                            // at the first quote.
                            if (curChar == '\'' && kind > 38) {
                                kind = 38;
                            }
                            break;
                        case 14:
                            if (curChar != '$') {
                                break;
                            }
                            if (kind > 39) {
                                kind = 39;
                            }
                            jjCheckNAddTwoStates(15, 16);
                            break;
                        case 15:
                            if ((0x3ff00910fffc3ffL & l) != 0L) {
                                jjCheckNAddTwoStates(15, 16);
                            }
                            break;
                        case 16:
                            // As in IN_EXPRESSION, a blank or tab may sit inside a name but cannot
                            // end one, so trailing blanks are not part of it.
                            if ((0x3ff00900fffc1ffL & l) != 0L && kind > 39) {
                                kind = 39;
                            }
                            break;
                        case 17:
                            if (curChar == '"') {
                                jjCheckNAddStates(7, 9);
                            }
                            break;
                        case 18:
                            if ((~0x400000000L & l) != 0L) {
                                jjCheckNAddStates(7, 9);
                            }
                            break;
                        case 20:
                            jjCheckNAddStates(7, 9);
                            break;
                        case 21:
                            // Quoted text ends with kind 39, the kind of a name, in this state as
                            // well.
                            if (curChar == '"' && kind > 39) {
                                kind = 39;
                            }
                            break;
                        case 22:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(0, 6);
                            }
                            break;
                        case 23:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(26, 28);
                            }
                            break;
                        case 25:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(26);
                            }
                            break;
                        case 26:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(26, 8);
                            }
                            break;
                        case 27:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(27, 28);
                            }
                            break;
                        case 29:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(30);
                            }
                            break;
                        case 30:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(30, 8);
                            break;
                        case 31:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(31, 32);
                            }
                            break;
                        case 32:
                            if (curChar != '.') {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddStates(29, 31);
                            break;
                        case 33:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddStates(29, 31);
                            break;
                        case 35:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(36);
                            }
                            break;
                        case 36:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(36, 8);
                            break;
                        case 37:
                            if ((0x3fe000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAddStates(13, 15);
                            break;
                        case 38:
                            // Integer digits loop here, with state 39 beside them for the 'L'
                            // suffix.
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(38, 39);
                            }
                            break;
                        case 40:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAdd(40);
                            break;
                        case 41:
                            if (curChar != '0') {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAddStates(16, 22);
                            break;
                        case 43:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(43, 39);
                            }
                            break;
                        case 44:
                            // Octal digits '0' to '7' after the leading zero, on the path that may
                            // end in 'L'.
                            if ((0xff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(44, 39);
                            }
                            break;
                        case 46:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            // The hex self-loop is written straight into the next set, as in
                            // IN_EXPRESSION.
                            jjstateSet[jjnewStateCnt++] = 46;
                            break;
                        case 47:
                            if ((0xff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAdd(47);
                            break;
                        case 49:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjAddStates(32, 33);
                            }
                            break;
                        case 50:
                            if (curChar == '.') {
                                jjCheckNAdd(51);
                            }
                            break;
                        case 51:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(51, 52);
                            }
                            break;
                        case 53:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(54);
                            }
                            break;
                        case 54:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(54, 8);
                            break;
                        case 56:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(34, 36);
                            }
                            break;
                        case 57:
                            if (curChar == '.') {
                                jjCheckNAdd(58);
                            }
                            break;
                        case 59:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(60);
                            }
                            break;
                        case 60:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(60, 8);
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else if (curChar < 128) {
                long l = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            if ((0x7fffffe87fffffeL & l) != 0L) {
                                if (kind > 39) {
                                    kind = 39;
                                }
                                jjCheckNAddTwoStates(15, 16);
                                break;
                            }
                            if (curChar == '{') {
                                jjCheckNAddTwoStates(1, 2);
                            }
                            break;
                        case 1:
                            if ((0xdfffffffffffffffL & l) != 0L) {
                                jjCheckNAddTwoStates(1, 2);
                            }
                            break;
                        case 2:
                            // A block closes at its first '}', giving kind 5, which is skipped.
                            if (curChar == '}' && kind > 5) {
                                kind = 5;
                            }
                            break;
                        case 5:
                            if ((0x2000000020L & l) != 0L) {
                                jjAddStates(37, 38);
                            }
                            break;
                        case 8:
                            // 'd', 'f', 'D' or 'F' after digits, an exponent or a fraction
                            // completes a floating literal: "3d" and "1.5F" are both kind 33.
                            if ((0x5000000050L & l) != 0L && kind > 33) {
                                kind = 33;
                            }
                            break;
                        case 10:
                            jjAddStates(10, 12);
                            break;
                        case 12:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 11;
                            }
                            break;
                        case 14:
                            if ((0x7fffffe87fffffeL & l) == 0L) {
                                break;
                            }
                            if (kind > 39) {
                                kind = 39;
                            }
                            jjCheckNAddTwoStates(15, 16);
                            break;
                        case 15:
                            if ((0x87fffffe87fffffeL & l) != 0L) {
                                jjCheckNAddTwoStates(15, 16);
                            }
                            break;
                        case 16:
                            if ((0x87fffffe87fffffeL & l) != 0L && kind > 39) {
                                kind = 39;
                            }
                            break;
                        case 18:
                            if ((~0x10000000L & l) != 0L) {
                                jjCheckNAddStates(7, 9);
                            }
                            break;
                        case 19:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 20;
                            }
                            break;
                        case 20:
                            jjCheckNAddStates(7, 9);
                            break;
                        case 24:
                            if ((0x2000000020L & l) != 0L) {
                                jjAddStates(39, 40);
                            }
                            break;
                        case 28:
                            if ((0x2000000020L & l) != 0L) {
                                jjAddStates(41, 42);
                            }
                            break;
                        case 34:
                            if ((0x2000000020L & l) != 0L) {
                                jjAddStates(43, 44);
                            }
                            break;
                        case 39:
                            // 'l' works like 'L', so "7l" is kind 28.
                            if ((0x100000001000L & l) != 0L && kind > 28) {
                                kind = 28;
                            }
                            break;
                        case 42:
                            if ((0x100000001000000L & l) != 0L) {
                                jjCheckNAdd(43);
                            }
                            break;
                        case 43:
                            // Hex letters after "0x" on the suffix path; digits were handled in
                            // the lower branch.
                            if ((0x7e0000007eL & l) != 0L) {
                                jjCheckNAddTwoStates(43, 39);
                            }
                            break;
                        case 45:
                            if ((0x100000001000000L & l) != 0L) {
                                jjCheckNAdd(46);
                            }
                            break;
                        case 46:
                            if ((0x7e0000007eL & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAdd(46);
                            break;
                        case 48:
                            if ((0x100000001000000L & l) != 0L) {
                                jjCheckNAddTwoStates(49, 50);
                            }
                            break;
                        case 49:
                            if ((0x7e0000007eL & l) != 0L) {
                                jjCheckNAddTwoStates(49, 50);
                            }
                            break;
                        case 51:
                            if ((0x7e0000007eL & l) != 0L) {
                                jjAddStates(45, 46);
                            }
                            break;
                        case 52:
                            if ((0x1000000010000L & l) != 0L) {
                                jjAddStates(47, 48);
                            }
                            break;
                        case 55:
                            if ((0x100000001000000L & l) != 0L) {
                                jjCheckNAdd(56);
                            }
                            break;
                        case 56:
                            if ((0x7e0000007eL & l) != 0L) {
                                jjCheckNAddStates(34, 36);
                            }
                            break;
                        case 58:
                            if ((0x1000000010000L & l) != 0L) {
                                jjAddStates(49, 50);
                            }
                            break;
                        case 61:
                            if ((0xdfffffffffffffffL & l) != 0L) {
                                jjCheckNAddTwoStates(1, 2);
                                break;
                            }
                            if (curChar == '}' && kind > 5) {
                                // A '}' right after '{' gives kind 5, so "{}" is skipped here as
                                // in IN_EXPRESSION.
                                kind = 5;
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else {
                int hiByte = curChar >> 8;
                int i1 = hiByte >> 6;
                long l1 = 1L << (hiByte & 0x3f);
                int i2 = (curChar & 0xff) >> 6;
                long l2 = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            // canMove_2 decides whether a character above 127 starts a name, as in
                            // IN_EXPRESSION.
                            if (!canMove_2(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 39) {
                                kind = 39;
                            }
                            jjCheckNAddTwoStates(15, 16);
                            break;
                        case 1:
                        case 61:
                            if (canMove_1(hiByte, i1, i2, l1, l2)) {
                                jjCheckNAddTwoStates(1, 2);
                            }
                            break;
                        case 10:
                            if (canMove_1(hiByte, i1, i2, l1, l2)) {
                                jjAddStates(10, 12);
                            }
                            break;
                        case 15:
                            if (canMove_3(hiByte, i1, i2, l1, l2)) {
                                jjCheckNAddTwoStates(15, 16);
                            }
                            break;
                        case 16:
                            if (canMove_3(hiByte, i1, i2, l1, l2) && kind > 39) {
                                kind = 39;
                            }
                            break;
                        case 18:
                        case 20:
                            if (canMove_1(hiByte, i1, i2, l1, l2)) {
                                jjCheckNAddStates(7, 9);
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            }
            if (kind != Integer.MAX_VALUE) {
                jjmatchedKind = kind;
                jjmatchedPos = curPos;
                kind = Integer.MAX_VALUE;
            }
            curPos++;
            if ((i = jjnewStateCnt) == (startsAt = 61 - (jjnewStateCnt = startsAt))) {
                return curPos;
            }
            try {
                curChar = input_stream.readChar();
            } catch (IOException e) {
                return curPos;
            }
        }
    }

    /**
     * IN_GROUP (7) has no literals; scanning starts at automaton state 0.
     */
    private int jjMoveStringLiteralDfa0_7() {
        return jjMoveNfa_7(0, 0);
    }

    /**
     * IN_GROUP: '|' or '~' ends the group text as kind 20, and skipLexeme picks the next state
     * from which one it was. Every other character is collected as kind 21.
     */
    private int jjMoveNfa_7(int startState, int curPos) {
        int startsAt = 0;
        // Half size 1: state 0 is the only state.
        jjnewStateCnt = 1;
        int i = 1;
        jjstateSet[0] = startState;
        int kind = Integer.MAX_VALUE;
        while (true) {
            if (++jjround == Integer.MAX_VALUE) {
                ReInitRounds();
            }
            if (curChar < 64) {
                do {
                    switch (jjstateSet[--i]) {
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else if (curChar < 128) {
                long l = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            // The same '|' and '~' mask as in IN_COMPONENT_COMMENT: bits 60 and
                            // 62.
                            if ((0x5000000000000000L & l) != 0L) {
                                // Set directly, as state 0 is the only state and 20 the only kind
                                // here.
                                kind = 20;
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else {
                do {
                    switch (jjstateSet[--i]) {
                        default:
                            break;
                    }
                } while (i != startsAt);
            }
            if (kind != Integer.MAX_VALUE) {
                jjmatchedKind = kind;
                jjmatchedPos = curPos;
                kind = Integer.MAX_VALUE;
            }
            curPos++;
            // No successor is ever added, so each call looks at one character. For "team one~",
            // every character up to '~' becomes a kind-21 more-match, and '~' gives kind 20, which
            // skipLexeme strips and trims to "team one".
            if ((i = jjnewStateCnt) == (startsAt = 1 - (jjnewStateCnt = startsAt))) {
                return curPos;
            }
            try {
                curChar = input_stream.readChar();
            } catch (IOException e) {
                return curPos;
            }
        }
    }

    /**
     * IN_FOOTER has no literals, so no automaton state carries on from one.
     */
    private final int jjStopStringLiteralDfa_6(int pos, long active0) {
        return -1;
    }

    private final int jjStartNfa_6(int pos, long active0) {
        return jjMoveNfa_6(jjStopStringLiteralDfa_6(pos, active0), pos + 1);
    }

    /**
     * IN_FOOTER starts at automaton state 0 once line breaks have been skipped.
     */
    private int jjMoveStringLiteralDfa0_6() {
        return jjMoveNfa_6(0, 0);
    }

    /**
     * IN_FOOTER: a single looping state takes every character except '\r' and '\n', giving kind 15
     * for the rest of the line. A character above 127 that canMove_1 rejects ends the text. If
     * that character comes first, the match is empty, and skipLexeme's guard for state 6 applies.
     */
    private int jjMoveNfa_6(int startState, int curPos) {
        int startsAt = 0;
        // Half size 1: state 0 loops on itself, so the two halves are slots 0 and 1.
        jjnewStateCnt = 1;
        int i = 1;
        jjstateSet[0] = startState;
        int kind = Integer.MAX_VALUE;
        while (true) {
            if (++jjround == Integer.MAX_VALUE) {
                ReInitRounds();
            }
            if (curChar < 64) {
                long l = 1L << curChar;
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            // ~0x2400 clears '\n' and '\r' (bits 10 and 13). The footer line stops
                            // before its break.
                            if ((~0x2400L & l) == 0L) {
                                break;
                            }
                            // State 0 is the only state, so kind is set without comparing.
                            kind = 15;
                            // Written straight into the next set, since state 0 is its only
                            // successor.
                            jjstateSet[jjnewStateCnt++] = 0;
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else if (curChar < 128) {
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            // Every character from 64 to 127 continues the footer text.
                            kind = 15;
                            jjstateSet[jjnewStateCnt++] = 0;
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else {
                int hiByte = curChar >> 8;
                int i1 = hiByte >> 6;
                long l1 = 1L << (hiByte & 0x3f);
                int i2 = (curChar & 0xff) >> 6;
                long l2 = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            if (!canMove_1(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 15) {
                                kind = 15;
                            }
                            jjstateSet[jjnewStateCnt++] = 0;
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            }
            if (kind != Integer.MAX_VALUE) {
                jjmatchedKind = kind;
                jjmatchedPos = curPos;
                kind = Integer.MAX_VALUE;
            }
            curPos++;
            // The scan ends at the first line break, because state 0 then adds nothing. The break
            // is skipped at the start of the next call.
            if ((i = jjnewStateCnt) == (startsAt = 1 - (jjnewStateCnt = startsAt))) {
                return curPos;
            }
            try {
                curChar = input_stream.readChar();
            } catch (IOException e) {
                return curPos;
            }
        }
    }

    private final int jjStopStringLiteralDfa_3(int pos, long active0) {
        return -1;
    }

    private final int jjStartNfa_3(int pos, long active0) {
        return jjMoveNfa_3(jjStopStringLiteralDfa_3(pos, active0), pos + 1);
    }

    /**
     * IN_SKETCH: '$' alone is kind 12, which switches to IN_VIEW. This state skips no whitespace.
     */
    private int jjMoveStringLiteralDfa0_3() {
        switch (curChar) {
            case '$':
                // '$' is a complete token at index 0; jjnewLexState moves kind 12 to IN_VIEW.
                return jjStopAtPos(0, 12);
            default:
                // Every other character starts at state 10, this automaton's entry state, rather
                // than at 0.
                return jjMoveNfa_3(10, 0);
        }
    }

    /**
     * IN_SKETCH automaton from state 10: line breaks (kind 13), lines beginning with '*' (kind
     * 11), lines beginning with 'V', '3', '0', '0' (kind 10) and the two marker lines (kinds 8 and
     * 9).
     */
    private int jjMoveNfa_3(int startState, int curPos) {
        int startsAt = 0;
        // Half size 32 covers states 0 to 31.
        jjnewStateCnt = 32;
        int i = 1;
        jjstateSet[0] = startState;
        int kind = Integer.MAX_VALUE;
        while (true) {
            if (++jjround == Integer.MAX_VALUE) {
                ReInitRounds();
            }
            if (curChar < 64) {
                long l = 1L << curChar;
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            if (curChar != '/') {
                                break;
                            }
                            if (kind > 8) {
                                kind = 8;
                            }
                            // The third '/' of "\\\---///" records kind 8 and passes the rest of
                            // the line to states 1 and 2.
                            jjCheckNAddTwoStates(1, 2);
                            break;
                        case 1:
                            if ((~0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 8) {
                                kind = 8;
                            }
                            jjCheckNAddTwoStates(1, 2);
                            break;
                        case 2:
                            if ((0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 8) {
                                kind = 8;
                            }
                            // State 2 keeps taking '\r' and '\n', so the blank lines after this
                            // marker join its token.
                            jjCheckNAdd(2);
                            break;
                        case 3:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 0;
                            }
                            break;
                        case 4:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 3;
                            }
                            break;
                        case 5:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 4;
                            }
                            break;
                        case 6:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 5;
                            }
                            break;
                        case 7:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 6;
                            }
                            break;
                        // '\n' or '\r' is kind 13, with an optional '\n' after '\r' through state
                        // 31. '*' starts kind 11. '/' begins the three-slash marker, kind 9, which
                        // switches to IN_FOOTER.
                        case 10:
                            if (curChar == '\n') {
                                if (kind > 13) {
                                    kind = 13;
                                }
                                break;
                            }
                            if (curChar == '\r') {
                                if (kind > 13) {
                                    kind = 13;
                                }
                                jjstateSet[jjnewStateCnt++] = 31;
                                break;
                            }
                            if (curChar == '*') {
                                if (kind > 11) {
                                    kind = 11;
                                }
                                // '*' alone is already a complete kind-11 line, and the rest of
                                // the line extends it through state 29.
                                jjCheckNAdd(29);
                                break;
                            }
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 20;
                            }
                            break;
                        case 12:
                            if ((~0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 9) {
                                kind = 9;
                            }
                            // State 12 takes the rest of the "///---\\\" line for kind 9.
                            jjCheckNAddTwoStates(12, 13);
                            break;
                        case 13:
                            if ((0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 9) {
                                kind = 9;
                            }
                            jjCheckNAdd(13);
                            break;
                        case 16:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 15;
                            }
                            break;
                        case 17:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 16;
                            }
                            break;
                        case 18:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 17;
                            }
                            break;
                        case 19:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 18;
                            }
                            break;
                        case 20:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 19;
                            }
                            break;
                        case 21:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 20;
                            }
                            break;
                        case 22:
                            if (curChar != '0') {
                                break;
                            }
                            if (kind > 10) {
                                kind = 10;
                            }
                            // The second '0' of "V300" records kind 10. States 23 and 24 take the
                            // rest of the line and its breaks.
                            jjCheckNAddTwoStates(23, 24);
                            break;
                        case 23:
                            if ((~0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 10) {
                                kind = 10;
                            }
                            jjCheckNAddTwoStates(23, 24);
                            break;
                        case 24:
                            if ((0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 10) {
                                kind = 10;
                            }
                            jjCheckNAdd(24);
                            break;
                        case 25:
                            if (curChar == '0') {
                                jjstateSet[jjnewStateCnt++] = 22;
                            }
                            break;
                        case 26:
                            if (curChar == '3') {
                                jjstateSet[jjnewStateCnt++] = 25;
                            }
                            break;
                        case 28:
                            if (curChar != '*') {
                                break;
                            }
                            if (kind > 11) {
                                kind = 11;
                            }
                            jjCheckNAdd(29);
                            break;
                        case 29:
                            // Kind 11 stops before the line break, unlike kinds 8, 9 and 10. The
                            // break therefore comes next as its own kind-13 token.
                            if ((~0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 11) {
                                kind = 11;
                            }
                            jjCheckNAdd(29);
                            break;
                        case 30:
                            if (curChar != '\r') {
                                break;
                            }
                            if (kind > 13) {
                                kind = 13;
                            }
                            jjstateSet[jjnewStateCnt++] = 31;
                            break;
                        case 31:
                            // '\n' right after '\r' extends the same kind-13 token.
                            if (curChar == '\n' && kind > 13) {
                                kind = 13;
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else if (curChar < 128) {
                do {
                    switch (jjstateSet[--i]) {
                        case 1:
                            if (kind > 8) {
                                kind = 8;
                            }
                            // Characters from 64 to 127 continue the kind-8 line;
                            // jjnextStates[51..52] is 1 and 2 here.
                            jjAddStates(51, 52);
                            break;
                        case 8:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 7;
                            }
                            break;
                        case 9:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 8;
                            }
                            break;
                        case 10:
                            // 'V' followed by '3', '0', '0' (states 26, 25, 22) starts kind 10. It
                            // runs to the end of the line and takes the line breaks after it.
                            if (curChar == 'V') {
                                jjstateSet[jjnewStateCnt++] = 26;
                                break;
                            }
                            // A backslash begins the three-backslash marker, kind 8, which keeps
                            // the state in IN_SKETCH.
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 9;
                            }
                            break;
                        case 11:
                            if (curChar != '\\') {
                                break;
                            }
                            // The third backslash of "///---\\\" records kind 9, and jjnewLexState
                            // then switches to IN_FOOTER.
                            if (kind > 9) {
                                kind = 9;
                            }
                            jjCheckNAddTwoStates(12, 13);
                            break;
                        case 12:
                            if (kind > 9) {
                                kind = 9;
                            }
                            jjCheckNAddTwoStates(12, 13);
                            break;
                        case 14:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 11;
                            }
                            break;
                        case 15:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 14;
                            }
                            break;
                        case 23:
                            if (kind > 10) {
                                kind = 10;
                            }
                            // jjnextStates[57..58] is 23 and 24: the rest of the "V300" line and
                            // its breaks.
                            jjAddStates(57, 58);
                            break;
                        case 27:
                            if (curChar == 'V') {
                                jjstateSet[jjnewStateCnt++] = 26;
                            }
                            break;
                        case 29:
                            if (kind > 11) {
                                kind = 11;
                            }
                            // The star line loops on state 29 alone, so it is written without the
                            // round check.
                            jjstateSet[jjnewStateCnt++] = 29;
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else {
                int hiByte = curChar >> 8;
                int i1 = hiByte >> 6;
                long l1 = 1L << (hiByte & 0x3f);
                int i2 = (curChar & 0xff) >> 6;
                long l2 = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 1:
                            if (!canMove_1(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 8) {
                                kind = 8;
                            }
                            jjAddStates(51, 52);
                            break;
                        case 12:
                            if (!canMove_1(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 9) {
                                kind = 9;
                            }
                            // jjnextStates[59..60] is 12 and 13: the rest of the footer marker
                            // line and its breaks.
                            jjAddStates(59, 60);
                            break;
                        case 23:
                            if (!canMove_1(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 10) {
                                kind = 10;
                            }
                            jjAddStates(57, 58);
                            break;
                        case 29:
                            if (!canMove_1(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 11) {
                                kind = 11;
                            }
                            jjstateSet[jjnewStateCnt++] = 29;
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            }
            if (kind != Integer.MAX_VALUE) {
                jjmatchedKind = kind;
                jjmatchedPos = curPos;
                kind = Integer.MAX_VALUE;
            }
            curPos++;
            // Flip with half size 32, in the same pattern as the other automata.
            if ((i = jjnewStateCnt) == (startsAt = 32 - (jjnewStateCnt = startsAt))) {
                return curPos;
            }
            try {
                curChar = input_stream.readChar();
            } catch (IOException e) {
                return curPos;
            }
        }
    }

    /**
     * 0x10000000000000 is bit 52 ('.'), continuing as state 25. In active1, 0x2000000 is bit 25,
     * kind 89 (backslash), continuing as state 9. 0x800000 is bit 23, kind 87 ('/'), continuing as
     * state 20.
     */
    private final int jjStopStringLiteralDfa_4(int pos, long active0, long active1) {
        switch (pos) {
            case 0:
                if ((active0 & 0x10000000000000L) != 0L) {
                    return 25;
                }
                if ((active1 & 0x2000000L) != 0L) {
                    return 9;
                }
                if ((active1 & 0x800000L) != 0L) {
                    return 20;
                }
                return -1;
            default:
                return -1;
        }
    }

    private final int jjStartNfa_4(int pos, long active0, long active1) {
        return jjMoveNfa_4(jjStopStringLiteralDfa_4(pos, active0, active1), pos + 1);
    }

    /**
     * IN_VIEW reads the expression literals plus the line-based markers, and skips no whitespace.
     * Here '{' is a plain literal, since this state has no brace blocks.
     */
    private int jjMoveStringLiteralDfa0_4() {
        switch (curChar) {
            case '!':
                return jjStopAtPos(0, 90);
            case '#':
                return jjStopAtPos(0, 55);
            case '(':
                return jjStopAtPos(0, 44);
            case ')':
                return jjStopAtPos(0, 45);
            // '*' is an operator here. Kind 11 star lines come only from IN_SKETCH.
            case '*':
                return jjStopAtPos(0, 86);
            case '+':
                return jjStopAtPos(0, 84);
            case ',':
                return jjStopAtPos(0, 51);
            case '-':
                jjmatchedKind = 85;
                return jjMoveStringLiteralDfa1_4(0L, 1L);
            case '.':
                // A '.' may still grow into a floating literal through state 25.
                return jjStartNfaWithStates_4(0, 52, 25);
            case '/':
                // '/' is recorded as kind 87. Two more '/' followed by "---" and three backslashes
                // turn it into kind 9, which switches to IN_FOOTER.
                return jjStartNfaWithStates_4(0, 87, 20);
            case ':':
                jjmatchedKind = 83;
                return jjMoveStringLiteralDfa1_4(67108864L, 524286L);
            case ';':
                return jjStopAtPos(0, 50);
            case '<':
                jjmatchedKind = 62;
                return jjMoveStringLiteralDfa1_4(2017612633061982208L, 0L);
            case '=':
                jjmatchedKind = 57;
                return jjMoveStringLiteralDfa1_4(72057594037927936L, 0L);
            case '>':
                jjmatchedKind = 63;
                return jjMoveStringLiteralDfa1_4(2305843009213693952L, 0L);
            case '?':
                return jjStopAtPos(0, 27);
            case '[':
                return jjStopAtPos(0, 48);
            case '\\':
                // A backslash is recorded as kind 89. Two more backslashes, "---" and "///" turn
                // it into kind 8, which switches back to IN_SKETCH.
                return jjStartNfaWithStates_4(0, 89, 9);
            case ']':
                return jjStopAtPos(0, 49);
            case '^':
                return jjStopAtPos(0, 88);
            case '{':
                // A plain literal here, with no brace-block path after it.
                return jjStopAtPos(0, 46);
            case '|':
                return jjStopAtPos(0, 54);
            case '}':
                return jjStopAtPos(0, 47);
            case '~':
                return jjStopAtPos(0, 53);
            default:
                // Digits, names, quotes and line breaks start at state 10, this automaton's entry
                // state.
                return jjMoveNfa_4(10, 0);
        }
    }

    /**
     * IN_VIEW has no backslash-line-break kinds, so a line break after a backslash stays a kind-13
     * token.
     */
    private int jjMoveStringLiteralDfa1_4(long active0, long active1) {
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(0, active0, active1);
            return 1;
        }
        // There are no '\n' or '\r' cases here. A backslash never reaches this method in IN_VIEW,
        // because its switch case runs the automaton instead.
        switch (curChar) {
            case '-':
                return jjMoveStringLiteralDfa2_4(active0, 288230376151711744L, active1, 0L);
            case '=':
                if ((active0 & 0x100000000000000L) != 0L) {
                    return jjStopAtPos(1, 56);
                }
                if ((active0 & 0x1000000000000000L) != 0L) {
                    return jjStopAtPos(1, 60);
                }
                if ((active0 & 0x2000000000000000L) != 0L) {
                    return jjStopAtPos(1, 61);
                }
                if ((active1 & 2L) != 0L) {
                    return jjStopAtPos(1, 65);
                }
                break;
            case '>':
                if ((active0 & 0x800000000000000L) != 0L) {
                    return jjStopAtPos(1, 59);
                }
                if ((active1 & 1L) != 0L) {
                    return jjStopAtPos(1, 64);
                }
                break;
            case 'A':
                return jjMoveStringLiteralDfa2_4(active0, 0L, active1, 1040L);
            case 'C':
                return jjMoveStringLiteralDfa2_4(active0, 0L, active1, 2048L);
            case 'E':
                return jjMoveStringLiteralDfa2_4(active0, 0L, active1, 24576L);
            case 'H':
                return jjMoveStringLiteralDfa2_4(active0, 0L, active1, 131072L);
            case 'I':
                return jjMoveStringLiteralDfa2_4(active0, 0L, active1, 262788L);
            case 'L':
                return jjMoveStringLiteralDfa2_4(active0, 0L, active1, 65536L);
            case 'M':
                return jjMoveStringLiteralDfa2_4(active0, 0L, active1, 4096L);
            case 'N':
                return jjMoveStringLiteralDfa2_4(active0, 67108864L, active1, 32L);
            case 'O':
                return jjMoveStringLiteralDfa2_4(active0, 0L, active1, 8L);
            case 'R':
                return jjMoveStringLiteralDfa2_4(active0, 0L, active1, 32768L);
            case 'T':
                return jjMoveStringLiteralDfa2_4(active0, 0L, active1, 320L);
            default:
                break;
        }
        return jjStartNfa_4(0, active0, active1);
    }

    /**
     * Index 2 in IN_VIEW; the masks match IN_EXPRESSION's exactly.
     */
    private int jjMoveStringLiteralDfa2_4(long old0, long active0, long old1, long active1) {
        if (((active0 &= old0) | (active1 &= old1)) == 0L) {
            return jjStartNfa_4(0, old0, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(1, active0, active1);
            return 2;
        }
        switch (curChar) {
            case '>':
                if ((active0 & 0x400000000000000L) != 0L) {
                    return jjStopAtPos(2, 58);
                }
                break;
            case 'A':
                return jjMoveStringLiteralDfa3_4(active0, 67108864L, active1, 36864L);
            case 'E':
                return jjMoveStringLiteralDfa3_4(active0, 0L, active1, 256L);
            case 'G':
                return jjMoveStringLiteralDfa3_4(active0, 0L, active1, 512L);
            case 'H':
                return jjMoveStringLiteralDfa3_4(active0, 0L, active1, 64L);
            case 'M':
                return jjMoveStringLiteralDfa3_4(active0, 0L, active1, 128L);
            case 'N':
                return jjMoveStringLiteralDfa3_4(active0, 0L, active1, 270352L);
            case 'O':
                return jjMoveStringLiteralDfa3_4(active0, 0L, active1, 196640L);
            case 'R':
                return jjMoveStringLiteralDfa3_4(active0, 0L, active1, 2056L);
            case 'S':
                return jjMoveStringLiteralDfa3_4(active0, 0L, active1, 4L);
            case 'T':
                return jjMoveStringLiteralDfa3_4(active0, 0L, active1, 1024L);
            case 'X':
                return jjMoveStringLiteralDfa3_4(active0, 0L, active1, 16384L);
            default:
                break;
        }
        // Resumes IN_VIEW's automaton from index 2. jjStopStringLiteralDfa_4 gives -1 there, so
        // only the kind recorded at index 0 can stand.
        return jjStartNfa_4(1, active0, active1);
    }

    private int jjMoveStringLiteralDfa3_4(long old0, long active0, long old1, long active1) {
        if (((active0 &= old0) | (active1 &= old1)) == 0L) {
            return jjStartNfa_4(1, old0, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(2, active0, active1);
            return 3;
        }
        switch (curChar) {
            case ' ':
                return jjMoveStringLiteralDfa4_4(active0, 0L, active1, 1024L);
            // These keywords are returned in IN_VIEW like anywhere else; only '~' and '|' are
            // handled differently here, in skipLexeme.
            case ':':
                if ((active0 & 0x4000000L) != 0L) {
                    return jjStopAtPos(3, 26);
                }
                if ((active1 & 4L) != 0L) {
                    return jjStopAtPos(3, 66);
                }
                if ((active1 & 8L) != 0L) {
                    return jjStopAtPos(3, 67);
                }
                break;
            case 'C':
                return jjMoveStringLiteralDfa4_4(active0, 0L, active1, 20480L);
            case 'D':
                return jjMoveStringLiteralDfa4_4(active0, 0L, active1, 8208L);
            case 'E':
                return jjMoveStringLiteralDfa4_4(active0, 0L, active1, 64L);
            case 'L':
                return jjMoveStringLiteralDfa4_4(active0, 0L, active1, 131072L);
            case 'N':
                return jjMoveStringLiteralDfa4_4(active0, 0L, active1, 512L);
            case 'O':
                return jjMoveStringLiteralDfa4_4(active0, 0L, active1, 67584L);
            case 'P':
                return jjMoveStringLiteralDfa4_4(active0, 0L, active1, 128L);
            case 'S':
                return jjMoveStringLiteralDfa4_4(active0, 0L, active1, 256L);
            case 'T':
                return jjMoveStringLiteralDfa4_4(active0, 0L, active1, 262176L);
            case 'W':
                return jjMoveStringLiteralDfa4_4(active0, 0L, active1, 32768L);
            default:
                break;
        }
        return jjStartNfa_4(2, active0, active1);
    }

    private int jjMoveStringLiteralDfa4_4(long old0, long active0, long old1, long active1) {
        if (((active0 &= old0) | (active1 &= old1)) == 0L) {
            return jjStartNfa_4(2, old0, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(3, 0L, active1);
            return 4;
        }
        switch (curChar) {
            case ' ':
                return jjMoveStringLiteralDfa5_4(active1, 8256L);
            case ':':
                if ((active1 & 0x10L) != 0L) {
                    return jjStopAtPos(4, 68);
                }
                if ((active1 & 0x20L) != 0L) {
                    return jjStopAtPos(4, 69);
                }
                if ((active1 & 0x8000L) != 0L) {
                    return jjStopAtPos(4, 79);
                }
                break;
            case 'D':
                return jjMoveStringLiteralDfa5_4(active1, 131072L);
            case 'E':
                return jjMoveStringLiteralDfa5_4(active1, 278528L);
            case 'K':
                return jjMoveStringLiteralDfa5_4(active1, 65536L);
            case 'L':
                return jjMoveStringLiteralDfa5_4(active1, 1152L);
            case 'O':
                return jjMoveStringLiteralDfa5_4(active1, 512L);
            case 'R':
                return jjMoveStringLiteralDfa5_4(active1, 4096L);
            case 'S':
                return jjMoveStringLiteralDfa5_4(active1, 2048L);
            case 'T':
                return jjMoveStringLiteralDfa5_4(active1, 256L);
            default:
                break;
        }
        // For ":TESX", the 'X' at index 4 ends the attempt. ':' stands alone at index 0, and
        // "TESX" is rescanned as a name.
        return jjStartNfa_4(3, 0L, active1);
    }

    private int jjMoveStringLiteralDfa5_4(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_4(3, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(4, 0L, active1);
            return 5;
        }
        switch (curChar) {
            case ' ':
                return jjMoveStringLiteralDfa6_4(active1, 196864L);
            case 'C':
                return jjMoveStringLiteralDfa6_4(active1, 64L);
            case 'E':
                return jjMoveStringLiteralDfa6_4(active1, 1024L);
            case 'I':
                return jjMoveStringLiteralDfa6_4(active1, 128L);
            case 'O':
                return jjMoveStringLiteralDfa6_4(active1, 12288L);
            case 'P':
                return jjMoveStringLiteralDfa6_4(active1, 16384L);
            case 'R':
                return jjMoveStringLiteralDfa6_4(active1, 262656L);
            case 'S':
                return jjMoveStringLiteralDfa6_4(active1, 2048L);
            default:
                return jjStartNfa_4(4, 0L, active1);
        }
    }

    private int jjMoveStringLiteralDfa6_4(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_4(4, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(5, 0L, active1);
            return 6;
        }
        switch (curChar) {
            case ':':
                if ((active1 & 0x1000L) != 0L) {
                    return jjStopAtPos(6, 76);
                }
                break;
            case 'A':
                return jjMoveStringLiteralDfa7_4(active1, 1024L);
            case 'B':
                return jjMoveStringLiteralDfa7_4(active1, 131072L);
            case 'E':
                return jjMoveStringLiteralDfa7_4(active1, 640L);
            case 'F':
                return jjMoveStringLiteralDfa7_4(active1, 73728L);
            case 'I':
                return jjMoveStringLiteralDfa7_4(active1, 2304L);
            case 'O':
                return jjMoveStringLiteralDfa7_4(active1, 64L);
            case 'P':
                return jjMoveStringLiteralDfa7_4(active1, 262144L);
            case 'T':
                return jjMoveStringLiteralDfa7_4(active1, 16384L);
            default:
                break;
        }
        return jjStartNfa_4(5, 0L, active1);
    }

    private int jjMoveStringLiteralDfa7_4(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_4(5, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(6, 0L, active1);
            return 7;
        }
        switch (curChar) {
            case ' ':
                return jjMoveStringLiteralDfa8_4(active1, 8192L);
            case ':':
                if ((active1 & 0x200L) != 0L) {
                    return jjStopAtPos(7, 73);
                }
                if ((active1 & 0x4000L) != 0L) {
                    return jjStopAtPos(7, 78);
                }
                break;
            case 'A':
                return jjMoveStringLiteralDfa8_4(active1, 131072L);
            case 'N':
                return jjMoveStringLiteralDfa8_4(active1, 2368L);
            case 'O':
                return jjMoveStringLiteralDfa8_4(active1, 327680L);
            case 'S':
                return jjMoveStringLiteralDfa8_4(active1, 1152L);
            default:
                break;
        }
        return jjStartNfa_4(6, 0L, active1);
    }

    private int jjMoveStringLiteralDfa8_4(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_4(6, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(7, 0L, active1);
            return 8;
        }
        switch (curChar) {
            case ':':
                if ((active1 & 0x80L) != 0L) {
                    return jjStopAtPos(8, 71);
                }
                break;
            case 'C':
                return jjMoveStringLiteralDfa9_4(active1, 131072L);
            case 'D':
                return jjMoveStringLiteralDfa9_4(active1, 64L);
            case 'G':
                return jjMoveStringLiteralDfa9_4(active1, 2048L);
            case 'L':
                return jjMoveStringLiteralDfa9_4(active1, 262144L);
            case 'M':
                return jjMoveStringLiteralDfa9_4(active1, 8192L);
            case 'P':
                return jjMoveStringLiteralDfa9_4(active1, 256L);
            case 'R':
                return jjMoveStringLiteralDfa9_4(active1, 65536L);
            case 'T':
                return jjMoveStringLiteralDfa9_4(active1, 1024L);
            default:
                break;
        }
        return jjStartNfa_4(7, 0L, active1);
    }

    private int jjMoveStringLiteralDfa9_4(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_4(7, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(8, 0L, active1);
            return 9;
        }
        switch (curChar) {
            case ' ':
                return jjMoveStringLiteralDfa10_4(active1, 1024L);
            case ':':
                if ((active1 & 0x800L) != 0L) {
                    return jjStopAtPos(9, 75);
                }
                break;
            case 'A':
                return jjMoveStringLiteralDfa10_4(active1, 270336L);
            case 'I':
                return jjMoveStringLiteralDfa10_4(active1, 64L);
            case 'K':
                return jjMoveStringLiteralDfa10_4(active1, 131072L);
            case 'U':
                return jjMoveStringLiteralDfa10_4(active1, 256L);
            case 'W':
                return jjMoveStringLiteralDfa10_4(active1, 65536L);
            default:
                break;
        }
        return jjStartNfa_4(8, 0L, active1);
    }

    private int jjMoveStringLiteralDfa10_4(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_4(8, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(9, 0L, active1);
            return 10;
        }
        switch (curChar) {
            case 'A':
                return jjMoveStringLiteralDfa11_4(active1, 65536L);
            case 'C':
                return jjMoveStringLiteralDfa11_4(active1, 8192L);
            case 'O':
                return jjMoveStringLiteralDfa11_4(active1, 1024L);
            case 'T':
                return jjMoveStringLiteralDfa11_4(active1, 262464L);
            case 'W':
                return jjMoveStringLiteralDfa11_4(active1, 131072L);
            default:
                return jjStartNfa_4(9, 0L, active1);
        }
    }

    private int jjMoveStringLiteralDfa11_4(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_4(9, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(10, 0L, active1);
            return 11;
        }
        switch (curChar) {
            case ':':
                if ((active1 & 0x100L) != 0L) {
                    return jjStopAtPos(11, 72);
                }
                break;
            case 'A':
                return jjMoveStringLiteralDfa12_4(active1, 131072L);
            case 'E':
                return jjMoveStringLiteralDfa12_4(active1, 262144L);
            case 'I':
                return jjMoveStringLiteralDfa12_4(active1, 64L);
            case 'N':
                return jjMoveStringLiteralDfa12_4(active1, 1024L);
            case 'R':
                return jjMoveStringLiteralDfa12_4(active1, 73728L);
            default:
                break;
        }
        return jjStartNfa_4(10, 0L, active1);
    }

    private int jjMoveStringLiteralDfa12_4(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_4(10, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(11, 0L, active1);
            return 12;
        }
        switch (curChar) {
            case ':':
                if ((active1 & 0x40000L) != 0L) {
                    return jjStopAtPos(12, 82);
                }
                break;
            case 'C':
                return jjMoveStringLiteralDfa13_4(active1, 1024L);
            case 'D':
                return jjMoveStringLiteralDfa13_4(active1, 65536L);
            case 'O':
                return jjMoveStringLiteralDfa13_4(active1, 8256L);
            case 'R':
                return jjMoveStringLiteralDfa13_4(active1, 131072L);
            default:
                break;
        }
        return jjStartNfa_4(11, 0L, active1);
    }

    private int jjMoveStringLiteralDfa13_4(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_4(11, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(12, 0L, active1);
            return 13;
        }
        switch (curChar) {
            case ':':
                if ((active1 & 0x2000L) != 0L) {
                    return jjStopAtPos(13, 77);
                }
                if ((active1 & 0x10000L) != 0L) {
                    return jjStopAtPos(13, 80);
                }
                break;
            case 'D':
                return jjMoveStringLiteralDfa14_4(active1, 131072L);
            case 'E':
                return jjMoveStringLiteralDfa14_4(active1, 1024L);
            case 'N':
                return jjMoveStringLiteralDfa14_4(active1, 64L);
            default:
                break;
        }
        return jjStartNfa_4(12, 0L, active1);
    }

    private int jjMoveStringLiteralDfa14_4(long old1, long active1) {
        if ((active1 &= old1) == 0L) {
            return jjStartNfa_4(12, 0L, old1);
        }
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            jjStopStringLiteralDfa_4(13, 0L, active1);
            return 14;
        }
        switch (curChar) {
            case ':':
                if ((active1 & 0x40L) != 0L) {
                    return jjStopAtPos(14, 70);
                }
                if ((active1 & 0x400L) != 0L) {
                    return jjStopAtPos(14, 74);
                }
                if ((active1 & 0x20000L) != 0L) {
                    return jjStopAtPos(14, 81);
                }
                break;
            default:
                break;
        }
        // If anything but ':' follows ":AT LEAST ONCE", the fourteen characters after the ':' are
        // given back and rescanned.
        return jjStartNfa_4(13, 0L, active1);
    }

    private int jjStartNfaWithStates_4(int pos, int kind, int state) {
        jjmatchedKind = kind;
        jjmatchedPos = pos;
        try {
            curChar = input_stream.readChar();
        } catch (IOException e) {
            return pos + 1;
        }
        // For "\\\---///", the backslash recorded as kind 89 is replaced once the automaton from
        // state 9 reaches the third '/', which gives the longer kind 8.
        return jjMoveNfa_4(state, pos + 1);
    }

    /**
     * The same number, name and quote paths as IN_EXPRESSION, renumbered and started from state
     * 10. Added to them are line breaks (kind 13, "\r\n" through states 22 and 23) and the two
     * marker lines.
     */
    private int jjMoveNfa_4(int startState, int curPos) {
        int startsAt = 0;
        // Half size 82, the largest of all the automata; it fixes the sizes of jjrounds and
        // jjstateSet.
        jjnewStateCnt = 82;
        int i = 1;
        jjstateSet[0] = startState;
        int kind = Integer.MAX_VALUE;
        while (true) {
            if (++jjround == Integer.MAX_VALUE) {
                ReInitRounds();
            }
            if (curChar < 64) {
                long l = 1L << curChar;
                do {
                    switch (jjstateSet[--i]) {
                        case 0:
                            if (curChar != '/') {
                                break;
                            }
                            if (kind > 8) {
                                kind = 8;
                            }
                            // The third '/' of "\\\---///" records kind 8, and jjnewLexState
                            // returns to IN_SKETCH.
                            jjCheckNAddTwoStates(1, 2);
                            break;
                        case 1:
                            if ((~0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 8) {
                                kind = 8;
                            }
                            jjCheckNAddTwoStates(1, 2);
                            break;
                        case 2:
                            if ((0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 8) {
                                kind = 8;
                            }
                            jjCheckNAdd(2);
                            break;
                        case 3:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 0;
                            }
                            break;
                        case 4:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 3;
                            }
                            break;
                        case 5:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 4;
                            }
                            break;
                        case 6:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 5;
                            }
                            break;
                        case 7:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 6;
                            }
                            break;
                        // As in IN_EXPRESSION, a digit feeds both the floating paths
                        // (jjnextStates[61..67]) and the integer paths below. A line break or '/'
                        // takes the branches that IN_EXPRESSION does not have.
                        case 10:
                            if ((0x3ff000000000000L & l) != 0L) {
                                // jjnextStates[61..67] is 44, 45, 29, 48, 49, 52 and 53. These are
                                // IN_EXPRESSION's states 23, 24, 8, 27, 28, 31 and 32 shifted by
                                // 21, the offset that holds for every state from 3 to 60.
                                jjCheckNAddStates(61, 67);
                            } else if (curChar == '"') {
                                // jjnextStates[68..70] is 39, 40 and 42, the quoted-run states 18,
                                // 19 and 21 shifted by 21.
                                jjCheckNAddStates(68, 70);
                            } else if (curChar == '$') {
                                // '$' starts a name of kind 39 here as well, through states 36 and
                                // 37.
                                if (kind > 39) {
                                    kind = 39;
                                }
                                jjCheckNAddTwoStates(36, 37);
                            } else if (curChar == '\'') {
                                // jjnextStates[71..73] is 31, 33 and 34, the single-quote states
                                // 10, 12 and 13 shifted by 21.
                                jjCheckNAddStates(71, 73);
                            } else if (curChar == '.') {
                                jjCheckNAdd(25);
                            } else if (curChar == '\n') {
                                // A line break is a token of its own here, kind 13, because
                                // IN_VIEW skips nothing before scanning.
                                if (kind > 13) {
                                    kind = 13;
                                }
                            } else if (curChar == '\r') {
                                if (kind > 13) {
                                    kind = 13;
                                }
                                // State 23 lets "\r\n" form one kind-13 token.
                                jjstateSet[jjnewStateCnt++] = 23;
                            } else if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 20;
                            }
                            if ((0x3fe000000000000L & l) != 0L) {
                                if (kind > 29) {
                                    kind = 29;
                                }
                                // jjnextStates[74..76] is 59, 60 and 61, the decimal-integer
                                // states 38 to 40 shifted by 21.
                                jjCheckNAddStates(74, 76);
                                break;
                            }
                            if (curChar == '0') {
                                if (kind > 29) {
                                    kind = 29;
                                }
                                // jjnextStates[77..83] is 63, 65, 60, 66, 68, 69 and 76, the octal
                                // and hex paths after '0' shifted by 21.
                                jjCheckNAddStates(77, 83);
                            }
                            break;
                        case 12:
                            if ((~0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 9) {
                                kind = 9;
                            }
                            // State 12 takes the rest of the "///---\\\" line for kind 9, stopping
                            // at its break.
                            jjCheckNAddTwoStates(12, 13);
                            break;
                        case 13:
                            if ((0x2400L & l) == 0L) {
                                break;
                            }
                            if (kind > 9) {
                                kind = 9;
                            }
                            jjCheckNAdd(13);
                            break;
                        case 16:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 15;
                            }
                            break;
                        case 17:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 16;
                            }
                            break;
                        case 18:
                            if (curChar == '-') {
                                jjstateSet[jjnewStateCnt++] = 17;
                            }
                            break;
                        case 19:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 18;
                            }
                            break;
                        case 20:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 19;
                            }
                            break;
                        case 21:
                            if (curChar == '/') {
                                jjstateSet[jjnewStateCnt++] = 20;
                            }
                            break;
                        case 22:
                            if (curChar != '\r') {
                                break;
                            }
                            if (kind > 13) {
                                kind = 13;
                            }
                            jjstateSet[jjnewStateCnt++] = 23;
                            break;
                        case 23:
                            // '\n' right after '\r' extends the kind-13 token, so "\r\n" is one
                            // line break.
                            if (curChar == '\n' && kind > 13) {
                                kind = 13;
                            }
                            break;
                        case 24:
                            if (curChar == '.') {
                                jjCheckNAdd(25);
                            }
                            break;
                        case 25:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            // jjnextStates[84..86] is 25, 26 and 29: more fraction digits, an
                            // exponent marker or a suffix.
                            jjCheckNAddStates(84, 86);
                            break;
                        case 27:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(28);
                            }
                            break;
                        case 28:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(28, 29);
                            break;
                        case 30:
                        case 32:
                            if (curChar == '\'') {
                                jjCheckNAddStates(71, 73);
                            }
                            break;
                        case 31:
                            if ((~0x8000000000L & l) != 0L) {
                                jjCheckNAddStates(71, 73);
                            }
                            break;
                        case 34:
                            if (curChar == '\'' && kind > 38) {
                                kind = 38;
                            }
                            break;
                        case 35:
                            if (curChar != '$') {
                                break;
                            }
                            if (kind > 39) {
                                kind = 39;
                            }
                            jjCheckNAddTwoStates(36, 37);
                            break;
                        case 36:
                            if ((0x3ff00910fffc3ffL & l) != 0L) {
                                jjCheckNAddTwoStates(36, 37);
                            }
                            break;
                        case 37:
                            if ((0x3ff00900fffc1ffL & l) != 0L && kind > 39) {
                                kind = 39;
                            }
                            break;
                        case 38:
                            if (curChar == '"') {
                                jjCheckNAddStates(68, 70);
                            }
                            break;
                        case 39:
                            if ((~0x400000000L & l) != 0L) {
                                jjCheckNAddStates(68, 70);
                            }
                            break;
                        case 41:
                            jjCheckNAddStates(68, 70);
                            break;
                        case 42:
                            if (curChar == '"' && kind > 39) {
                                kind = 39;
                            }
                            break;
                        case 43:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(61, 67);
                            }
                            break;
                        case 44:
                            if ((0x3ff000000000000L & l) != 0L) {
                                // jjnextStates[87..89] is 44, 45 and 29: the integer digits,
                                // exponent marker and suffix of the suffix path.
                                jjCheckNAddStates(87, 89);
                            }
                            break;
                        case 46:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(47);
                            }
                            break;
                        case 47:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(47, 29);
                            }
                            break;
                        case 48:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(48, 49);
                            }
                            break;
                        case 50:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(51);
                            }
                            break;
                        case 51:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(51, 29);
                            break;
                        case 52:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(52, 53);
                            }
                            break;
                        case 53:
                            if (curChar != '.') {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            // jjnextStates[90..92] is 54, 55 and 29: fraction digits, exponent
                            // marker and suffix after "1.".
                            jjCheckNAddStates(90, 92);
                            break;
                        case 54:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddStates(90, 92);
                            break;
                        case 56:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(57);
                            }
                            break;
                        case 57:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(57, 29);
                            break;
                        case 58:
                            if ((0x3fe000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAddStates(74, 76);
                            break;
                        case 59:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(59, 60);
                            }
                            break;
                        case 61:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAdd(61);
                            break;
                        case 62:
                            if (curChar != '0') {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAddStates(77, 83);
                            break;
                        case 64:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(64, 60);
                            }
                            break;
                        case 65:
                            if ((0xff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(65, 60);
                            }
                            break;
                        case 67:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjstateSet[jjnewStateCnt++] = 67;
                            break;
                        case 68:
                            if ((0xff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAdd(68);
                            break;
                        case 70:
                            if ((0x3ff000000000000L & l) != 0L) {
                                // jjAddStates(93, 94) adds 70 and 71, the hex fraction path,
                                // without the round check.
                                jjAddStates(93, 94);
                            }
                            break;
                        case 71:
                            if (curChar == '.') {
                                jjCheckNAdd(72);
                            }
                            break;
                        case 72:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(72, 73);
                            }
                            break;
                        case 74:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(75);
                            }
                            break;
                        case 75:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(75, 29);
                            break;
                        case 77:
                            if ((0x3ff000000000000L & l) != 0L) {
                                // jjnextStates[95..97] is 77, 78 and 79: hex digits, a '.' and the
                                // 'p' exponent.
                                jjCheckNAddStates(95, 97);
                            }
                            break;
                        case 78:
                            if (curChar == '.') {
                                jjCheckNAdd(79);
                            }
                            break;
                        case 80:
                            if ((0x280000000000L & l) != 0L) {
                                jjCheckNAdd(81);
                            }
                            break;
                        case 81:
                            if ((0x3ff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 33) {
                                kind = 33;
                            }
                            jjCheckNAddTwoStates(81, 29);
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else if (curChar < 128) {
                long l = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 1:
                            if (kind > 8) {
                                kind = 8;
                            }
                            // jjnextStates[51..52] is 1 and 2 here as well. The same range serves
                            // DEFAULT's brace block and the kind-8 line in IN_SKETCH and IN_VIEW.
                            jjAddStates(51, 52);
                            break;
                        case 8:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 7;
                            }
                            break;
                        case 9:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 8;
                            }
                            break;
                        case 10:
                            // Letters and '_' start a name of kind 39, as in IN_EXPRESSION.
                            if ((0x7fffffe87fffffeL & l) != 0L) {
                                if (kind > 39) {
                                    kind = 39;
                                }
                                jjCheckNAddTwoStates(36, 37);
                                break;
                            }
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 9;
                            }
                            break;
                        case 11:
                            if (curChar != '\\') {
                                break;
                            }
                            if (kind > 9) {
                                kind = 9;
                            }
                            jjCheckNAddTwoStates(12, 13);
                            break;
                        case 12:
                            if (kind > 9) {
                                kind = 9;
                            }
                            jjCheckNAddTwoStates(12, 13);
                            break;
                        case 14:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 11;
                            }
                            break;
                        case 15:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 14;
                            }
                            break;
                        case 26:
                            if ((0x2000000020L & l) != 0L) {
                                // jjnextStates[98..99] is 27 and 28: the exponent sign and digits
                                // after a leading '.'.
                                jjAddStates(98, 99);
                            }
                            break;
                        case 29:
                            if ((0x5000000050L & l) != 0L && kind > 33) {
                                kind = 33;
                            }
                            break;
                        case 31:
                            // Every character from 64 to 127 stays inside the single-quoted
                            // literal, as state 10 allows in IN_EXPRESSION.
                            jjAddStates(71, 73);
                            break;
                        case 33:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 32;
                            }
                            break;
                        case 35:
                            if ((0x7fffffe87fffffeL & l) == 0L) {
                                break;
                            }
                            if (kind > 39) {
                                kind = 39;
                            }
                            jjCheckNAddTwoStates(36, 37);
                            break;
                        case 36:
                            if ((0x87fffffe87fffffeL & l) != 0L) {
                                jjCheckNAddTwoStates(36, 37);
                            }
                            break;
                        case 37:
                            if ((0x87fffffe87fffffeL & l) != 0L && kind > 39) {
                                kind = 39;
                            }
                            break;
                        case 39:
                            if ((~0x10000000L & l) != 0L) {
                                jjCheckNAddStates(68, 70);
                            }
                            break;
                        case 40:
                            if (curChar == '\\') {
                                jjstateSet[jjnewStateCnt++] = 41;
                            }
                            break;
                        case 41:
                            jjCheckNAddStates(68, 70);
                            break;
                        case 45:
                            if ((0x2000000020L & l) != 0L) {
                                // jjnextStates[100..101] is 46 and 47: exponent sign and digits on
                                // the suffix path.
                                jjAddStates(100, 101);
                            }
                            break;
                        case 49:
                            if ((0x2000000020L & l) != 0L) {
                                // jjnextStates[102..103] is 50 and 51: exponent sign and digits on
                                // the path without a suffix.
                                jjAddStates(102, 103);
                            }
                            break;
                        case 55:
                            if ((0x2000000020L & l) != 0L) {
                                // jjnextStates[104..105] is 56 and 57: exponent sign and digits
                                // after a fraction.
                                jjAddStates(104, 105);
                            }
                            break;
                        case 60:
                            if ((0x100000001000L & l) != 0L && kind > 28) {
                                kind = 28;
                            }
                            break;
                        case 63:
                            if ((0x100000001000000L & l) != 0L) {
                                jjCheckNAdd(64);
                            }
                            break;
                        case 64:
                            if ((0x7e0000007eL & l) != 0L) {
                                jjCheckNAddTwoStates(64, 60);
                            }
                            break;
                        case 66:
                            if ((0x100000001000000L & l) != 0L) {
                                jjCheckNAdd(67);
                            }
                            break;
                        case 67:
                            if ((0x7e0000007eL & l) == 0L) {
                                break;
                            }
                            if (kind > 29) {
                                kind = 29;
                            }
                            jjCheckNAdd(67);
                            break;
                        case 69:
                            if ((0x100000001000000L & l) != 0L) {
                                jjCheckNAddTwoStates(70, 71);
                            }
                            break;
                        case 70:
                            if ((0x7e0000007eL & l) != 0L) {
                                jjCheckNAddTwoStates(70, 71);
                            }
                            break;
                        case 72:
                            if ((0x7e0000007eL & l) != 0L) {
                                // jjnextStates[106..107] is 72 and 73: more hex fraction digits or
                                // the 'p' exponent.
                                jjAddStates(106, 107);
                            }
                            break;
                        case 73:
                            if ((0x1000000010000L & l) != 0L) {
                                // jjnextStates[108..109] is 74 and 75: the sign and digits of a
                                // hex floating exponent.
                                jjAddStates(108, 109);
                            }
                            break;
                        case 76:
                            if ((0x100000001000000L & l) != 0L) {
                                jjCheckNAdd(77);
                            }
                            break;
                        case 77:
                            if ((0x7e0000007eL & l) != 0L) {
                                jjCheckNAddStates(95, 97);
                            }
                            break;
                        case 79:
                            if ((0x1000000010000L & l) != 0L) {
                                // jjnextStates[110..111] is 80 and 81, the same exponent after
                                // "0x1.".
                                jjAddStates(110, 111);
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else {
                int hiByte = curChar >> 8;
                int i1 = hiByte >> 6;
                long l1 = 1L << (hiByte & 0x3f);
                int i2 = (curChar & 0xff) >> 6;
                long l2 = 1L << (curChar & 0x3f);
                do {
                    switch (jjstateSet[--i]) {
                        case 1:
                            if (!canMove_1(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 8) {
                                kind = 8;
                            }
                            jjAddStates(51, 52);
                            break;
                        case 10:
                            // canMove_2 decides whether a character above 127 starts a name, as in
                            // the other expression states.
                            if (!canMove_2(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 39) {
                                kind = 39;
                            }
                            jjCheckNAddTwoStates(36, 37);
                            break;
                        case 12:
                            if (!canMove_1(hiByte, i1, i2, l1, l2)) {
                                break;
                            }
                            if (kind > 9) {
                                kind = 9;
                            }
                            // jjnextStates[59..60] is 12 and 13: the rest of the footer marker
                            // line and its breaks.
                            jjAddStates(59, 60);
                            break;
                        case 31:
                            if (canMove_1(hiByte, i1, i2, l1, l2)) {
                                jjAddStates(71, 73);
                            }
                            break;
                        case 36:
                            if (canMove_3(hiByte, i1, i2, l1, l2)) {
                                jjCheckNAddTwoStates(36, 37);
                            }
                            break;
                        case 37:
                            if (canMove_3(hiByte, i1, i2, l1, l2) && kind > 39) {
                                kind = 39;
                            }
                            break;
                        case 39:
                        case 41:
                            if (canMove_1(hiByte, i1, i2, l1, l2)) {
                                jjCheckNAddStates(68, 70);
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            }
            if (kind != Integer.MAX_VALUE) {
                jjmatchedKind = kind;
                jjmatchedPos = curPos;
                kind = Integer.MAX_VALUE;
            }
            curPos++;
            // Flip with half size 82; the first pass writes successors from slot 82.
            if ((i = jjnewStateCnt) == (startsAt = 82 - (jjnewStateCnt = startsAt))) {
                return curPos;
            }
            try {
                curChar = input_stream.readChar();
            } catch (IOException e) {
                return curPos;
            }
        }
    }

    /**
     * Membership test for characters above 127 in states that accept almost anything: brace
     * blocks, quoted text and rest-of-line text. On the first page (high byte 0) the low byte
     * selects the bit. On every other page a single bit of jjbitVec1, chosen by the high byte,
     * covers all 256 characters.
     */
    private static final boolean canMove_1(int hiByte, int i1, int i2, long l1, long l2) {
        switch (hiByte) {
            case 0:
                // For U+00A0, the low byte 0xA0 gives i2 = 2 and l2 = bit 32 of jjbitVec2.
                return (jjbitVec2[i2] & l2) != 0L;
            default:
                // For U+4E2D, hiByte is 78, so word 1 at bit 14 of jjbitVec1 decides the whole
                // page.
                return (jjbitVec1[i1] & l1) != 0L;
        }
    }

    /**
     * Test for a character above 127 that may start a name. Each listed page has its own 256-bit
     * vector, indexed by the low byte.
     */
    private static final boolean canMove_2(int hiByte, int i1, int i2, long l1, long l2) {
        switch (hiByte) {
            case 0:
                return (jjbitVec4[i2] & l2) != 0L;
            case 2:
                return (jjbitVec5[i2] & l2) != 0L;
            case 3:
                return (jjbitVec6[i2] & l2) != 0L;
            case 4:
                return (jjbitVec7[i2] & l2) != 0L;
            case 5:
                return (jjbitVec8[i2] & l2) != 0L;
            case 6:
                return (jjbitVec9[i2] & l2) != 0L;
            case 7:
                return (jjbitVec10[i2] & l2) != 0L;
            case 9:
                return (jjbitVec11[i2] & l2) != 0L;
            case 10:
                return (jjbitVec12[i2] & l2) != 0L;
            case 11:
                return (jjbitVec13[i2] & l2) != 0L;
            case 12:
                return (jjbitVec14[i2] & l2) != 0L;
            case 13:
                return (jjbitVec15[i2] & l2) != 0L;
            case 14:
                return (jjbitVec16[i2] & l2) != 0L;
            case 15:
                return (jjbitVec17[i2] & l2) != 0L;
            case 16:
                return (jjbitVec18[i2] & l2) != 0L;
            case 17:
                return (jjbitVec19[i2] & l2) != 0L;
            case 18:
                return (jjbitVec20[i2] & l2) != 0L;
            case 19:
                return (jjbitVec21[i2] & l2) != 0L;
            case 20:
                // Page 20 reuses jjbitVec1, read here by the low byte rather than by page as
                // canMove_1 reads it.
                return (jjbitVec1[i2] & l2) != 0L;
            case 22:
                return (jjbitVec22[i2] & l2) != 0L;
            case 23:
                return (jjbitVec23[i2] & l2) != 0L;
            case 24:
                return (jjbitVec24[i2] & l2) != 0L;
            case 25:
                return (jjbitVec25[i2] & l2) != 0L;
            case 29:
                return (jjbitVec26[i2] & l2) != 0L;
            case 30:
                return (jjbitVec27[i2] & l2) != 0L;
            case 31:
                return (jjbitVec28[i2] & l2) != 0L;
            case 32:
                return (jjbitVec29[i2] & l2) != 0L;
            case 33:
                return (jjbitVec30[i2] & l2) != 0L;
            case 48:
                return (jjbitVec31[i2] & l2) != 0L;
            case 49:
                return (jjbitVec32[i2] & l2) != 0L;
            case 77:
                return (jjbitVec33[i2] & l2) != 0L;
            case 159:
                return (jjbitVec34[i2] & l2) != 0L;
            case 164:
                return (jjbitVec35[i2] & l2) != 0L;
            case 215:
                return (jjbitVec36[i2] & l2) != 0L;
            case 216:
                return (jjbitVec37[i2] & l2) != 0L;
            case 250:
                return (jjbitVec38[i2] & l2) != 0L;
            case 251:
                return (jjbitVec39[i2] & l2) != 0L;
            case 253:
                return (jjbitVec40[i2] & l2) != 0L;
            case 254:
                return (jjbitVec41[i2] & l2) != 0L;
            case 255:
                return (jjbitVec42[i2] & l2) != 0L;
            default:
                // Every page not listed is decided by one bit per page in jjbitVec3.
                return (jjbitVec3[i1] & l1) != 0L;
        }
    }

    /**
     * Same layout as canMove_2, for characters that may continue a name. Several pages share their
     * vector with canMove_2, and the default is the same jjbitVec3.
     */
    private static final boolean canMove_3(int hiByte, int i1, int i2, long l1, long l2) {
        switch (hiByte) {
            case 0:
                return (jjbitVec43[i2] & l2) != 0L;
            case 2:
                return (jjbitVec5[i2] & l2) != 0L;
            case 3:
                return (jjbitVec44[i2] & l2) != 0L;
            case 4:
                return (jjbitVec45[i2] & l2) != 0L;
            case 5:
                return (jjbitVec46[i2] & l2) != 0L;
            case 6:
                return (jjbitVec47[i2] & l2) != 0L;
            case 7:
                return (jjbitVec48[i2] & l2) != 0L;
            case 9:
                return (jjbitVec49[i2] & l2) != 0L;
            case 10:
                return (jjbitVec50[i2] & l2) != 0L;
            case 11:
                return (jjbitVec51[i2] & l2) != 0L;
            case 12:
                return (jjbitVec52[i2] & l2) != 0L;
            case 13:
                return (jjbitVec53[i2] & l2) != 0L;
            case 14:
                return (jjbitVec54[i2] & l2) != 0L;
            case 15:
                return (jjbitVec55[i2] & l2) != 0L;
            case 16:
                return (jjbitVec56[i2] & l2) != 0L;
            case 17:
                return (jjbitVec19[i2] & l2) != 0L;
            case 18:
                return (jjbitVec20[i2] & l2) != 0L;
            case 19:
                return (jjbitVec57[i2] & l2) != 0L;
            case 20:
                // Page 20 reads jjbitVec1 by the low byte here too, exactly as canMove_2 does.
                return (jjbitVec1[i2] & l2) != 0L;
            case 22:
                return (jjbitVec22[i2] & l2) != 0L;
            case 23:
                return (jjbitVec58[i2] & l2) != 0L;
            case 24:
                return (jjbitVec59[i2] & l2) != 0L;
            case 25:
                return (jjbitVec60[i2] & l2) != 0L;
            case 29:
                return (jjbitVec26[i2] & l2) != 0L;
            case 30:
                return (jjbitVec27[i2] & l2) != 0L;
            case 31:
                return (jjbitVec28[i2] & l2) != 0L;
            case 32:
                return (jjbitVec61[i2] & l2) != 0L;
            case 33:
                return (jjbitVec30[i2] & l2) != 0L;
            case 48:
                return (jjbitVec62[i2] & l2) != 0L;
            case 49:
                return (jjbitVec32[i2] & l2) != 0L;
            case 77:
                return (jjbitVec33[i2] & l2) != 0L;
            case 159:
                return (jjbitVec34[i2] & l2) != 0L;
            case 164:
                return (jjbitVec35[i2] & l2) != 0L;
            case 215:
                return (jjbitVec36[i2] & l2) != 0L;
            case 216:
                return (jjbitVec63[i2] & l2) != 0L;
            case 220:
                return (jjbitVec64[i2] & l2) != 0L;
            case 221:
                return (jjbitVec65[i2] & l2) != 0L;
            case 250:
                return (jjbitVec38[i2] & l2) != 0L;
            case 251:
                return (jjbitVec66[i2] & l2) != 0L;
            case 253:
                return (jjbitVec40[i2] & l2) != 0L;
            case 254:
                return (jjbitVec67[i2] & l2) != 0L;
            case 255:
                return (jjbitVec68[i2] & l2) != 0L;
            default:
                return (jjbitVec3[i1] & l1) != 0L;
        }
    }

    /**
     * Starts in DEFAULT (0) with every round mark at 0. jjround is incremented before its first
     * use, so no state counts as already added.
     */
    public ExpressionLexer(TextCharStream stream) {
        // The stream is not read here; getNextToken fetches the first character through
        // beginToken.
        input_stream = stream;
    }

    /**
     * SwitchTo throws TokenMgrError for a state outside 0 to 9.
     */
    public ExpressionLexer(TextCharStream stream, int lexState) {
        this(stream);
        SwitchTo(lexState);
    }

    /**
     * Restarts on a new stream in defaultLexState. lexStateStack, pushedState and the empty-match
     * records are kept; reset() clears the first two.
     */
    public void ReInit(TextCharStream stream) {
        // Both fields are set again by every scan before use, so clearing them only removes stale
        // values.
        jjnewStateCnt = 0;
        jjmatchedPos = 0;
        curLexState = defaultLexState;
        input_stream = stream;
        // New round marks mean no state left from the previous stream counts as already added.
        ReInitRounds();
    }

    /**
     * -2147483647 is Integer.MIN_VALUE + 1, and every mark becomes Integer.MIN_VALUE. After the
     * next increment the round therefore differs from all marks. The count of 82 matches jjrounds.
     */
    private void ReInitRounds() {
        jjround = -2147483647;
        int i = 82;
        while (i-- > 0) {
            jjrounds[i] = Integer.MIN_VALUE;
        }
    }

    public void ReInit(TextCharStream stream, int lexState) {
        ReInit(stream);
        // The switch comes after ReInit, so the given state overrides defaultLexState. An invalid
        // state throws after the stream has already been replaced.
        SwitchTo(lexState);
    }

    /**
     * Only 0 to 9 are valid. Any other value throws and leaves curLexState unchanged.
     */
    public void SwitchTo(int lexState) {
        if (lexState < 10 && lexState >= 0) {
            // Only the state number changes; the input position, lexStateStack and pushedState
            // stay as they are.
            curLexState = lexState;
            return;
        }
        // The final argument 2 sets this error apart from the empty-match error in skipLexeme,
        // which passes 3.
        throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.", 2);
    }

    /**
     * Builds the token for jjmatchedKind. An empty match takes its text from image and starts and
     * ends at the begin position. Any other match uses the fixed spelling of its kind if there is
     * one, otherwise the text read from the stream.
     */
    protected TreeNode makeToken() {
        String curTokenImage;
        int beginLine;
        int endLine;
        int beginColumn;
        int endColumn;
        // A negative jjmatchedPos marks an empty match (IN_LINE, IN_FOOTER), where no characters
        // were taken.
        if (jjmatchedPos < 0) {
            if (image == null) {
                curTokenImage = "";
            } else {
                curTokenImage = image.toString();
            }
            beginLine = endLine = input_stream.getBeginLine();
            beginColumn = endColumn = input_stream.getBeginColumn();
        } else {
            // Kinds collected over several more-matches (20, 22, 24) have no fixed spelling, so
            // their text comes from the stream and covers everything read since the token began.
            String im = jjstrLiteralImages[jjmatchedKind];
            curTokenImage = im == null ? input_stream.getImage() : im;
            beginLine = input_stream.getBeginLine();
            beginColumn = input_stream.getBeginColumn();
            endLine = input_stream.getEndLine();
            endColumn = input_stream.getEndColumn();
        }
        // The node receives jjmatchedKind, the number used by the kind tables of this class,
        // together with the chosen text.
        TreeNode t = TreeNode.createNamed(jjmatchedKind, curTokenImage);
        // The position goes into four fields: the begin line in index, the end line in length, the
        // begin column in position and the end column in flags.
        t.index = beginLine;
        t.length = endLine;
        t.position = beginColumn;
        t.flags = endColumn;
        return t;
    }

    /**
     * Returns the next token in the current lexical state. DEFAULT, IN_EXPRESSION and IN_UNITS
     * skip blanks and line breaks first; IN_FOOTER skips line breaks only. The state's scanner
     * reports how many characters it read. The stream is rewound to the end of the longest match,
     * and the kind then decides: return a token, skip and start over, or keep the text and read
     * on. Throws TokenMgrError when nothing matches. At end of input it returns kind 0.
     */
    public TreeNode getNextToken() {
        // Count of characters read by the latest scan. It lives outside the loops so the error
        // report can tell whether any text came before the failing character.
        int curPos = 0;
        EOFLoop:
        while (true) {
            try {
                // End of input at a token start gives kind 0.
                curChar = input_stream.beginToken();
            } catch (IOException e) {
                jjmatchedKind = 0;
                return makeToken();
            }
            // Each call starts with an empty buffer. More-matches within this call append to it.
            image = stringBuffer;
            image.setLength(0);
            jjimageLen = 0;
            // The inner loop repeats only for more-matches, which extend the same token without a
            // new beginToken. A skip breaks out to the outer loop, which starts a fresh token.
            while (true) {
                // Every case sets jjmatchedKind and jjmatchedPos before its scanner runs. The
                // cases differ in what they skip first and in whether a fallback kind applies.
                switch (curLexState) {
                    case 0:
                        try {
                            input_stream.backup(0);
                            // 0x100002600 is bits 9, 10, 13 and 32: tab, '\n', '\r' and space. The
                            // curChar <= ' ' test is needed because a long shift uses only the low
                            // six bits of its distance: without the test, 'J' (74) would test bit
                            // 10 and be skipped as a line break. The skipped character is read
                            // through beginToken, the same call that starts a token, so it is not
                            // part of the next token.
                            while (curChar <= ' ' && (0x100002600L & 1L << curChar) != 0L) {
                                curChar = input_stream.beginToken();
                            }
                        } catch (IOException e) {
                            // Input ended inside the skipped whitespace. The outer loop starts
                            // again, and its beginToken reports kind 0.
                            continue EOFLoop;
                        }
                        // No match yet: Integer.MAX_VALUE as the kind, and 0 as the position so
                        // that the fallback test below can see that nothing was recorded.
                        jjmatchedKind = Integer.MAX_VALUE;
                        jjmatchedPos = 0;
                        curPos = jjMoveStringLiteralDfa0_0();
                        // Nothing matched in DEFAULT, so the first character becomes kind 19. That
                        // is a more-kind that switches to IN_EXPRESSION, and moreLexeme pushes the
                        // character back so IN_EXPRESSION scans it again.
                        if (jjmatchedPos == 0 && jjmatchedKind > 19) {
                            jjmatchedKind = 19;
                        }
                        break;
                    case 1:
                        try {
                            input_stream.backup(0);
                            while (curChar <= ' ' && (0x100002600L & 1L << curChar) != 0L) {
                                curChar = input_stream.beginToken();
                            }
                        } catch (IOException e) {
                            continue EOFLoop;
                        }
                        jjmatchedKind = Integer.MAX_VALUE;
                        jjmatchedPos = 0;
                        // IN_EXPRESSION has no fallback kind. A character that no literal or state
                        // accepts leaves jjmatchedKind at Integer.MAX_VALUE and leads to the error
                        // below.
                        curPos = jjMoveStringLiteralDfa0_1();
                        break;
                    case 2:
                        try {
                            input_stream.backup(0);
                            while (curChar <= ' ' && (0x100002600L & 1L << curChar) != 0L) {
                                curChar = input_stream.beginToken();
                            }
                        } catch (IOException e) {
                            continue EOFLoop;
                        }
                        jjmatchedKind = Integer.MAX_VALUE;
                        jjmatchedPos = 0;
                        curPos = jjMoveStringLiteralDfa0_2();
                        break;
                    // IN_SKETCH and IN_VIEW skip nothing, so blanks and line breaks reach their
                    // scanners, and line breaks come back as kind-13 tokens.
                    case 3:
                        jjmatchedKind = Integer.MAX_VALUE;
                        jjmatchedPos = 0;
                        curPos = jjMoveStringLiteralDfa0_3();
                        break;
                    case 4:
                        jjmatchedKind = Integer.MAX_VALUE;
                        jjmatchedPos = 0;
                        curPos = jjMoveStringLiteralDfa0_4();
                        break;
                    case 5:
                        // IN_LINE accepts an empty match: kind 14 at index -1 is recorded before
                        // scanning and stands if no character is accepted.
                        jjmatchedKind = 14;
                        jjmatchedPos = -1;
                        curPos = 0;
                        curPos = jjMoveStringLiteralDfa0_5();
                        break;
                    case 6:
                        try {
                            input_stream.backup(0);
                            // IN_FOOTER skips only '\r' and '\n' (0x2400, bits 10 and 13), so
                            // spaces belong to the footer text. The curChar <= '\r' test keeps the
                            // shift from wrapping, as above.
                            while (curChar <= '\r' && (0x2400L & 1L << curChar) != 0L) {
                                curChar = input_stream.beginToken();
                            }
                        } catch (IOException e) {
                            continue EOFLoop;
                        }
                        jjmatchedKind = 15;
                        jjmatchedPos = -1;
                        curPos = 0;
                        curPos = jjMoveStringLiteralDfa0_6();
                        break;
                    case 7:
                        jjmatchedKind = Integer.MAX_VALUE;
                        jjmatchedPos = 0;
                        curPos = jjMoveStringLiteralDfa0_7();
                        // In IN_GROUP, anything other than '|' or '~' is collected as kind 21, a
                        // more-kind. States 8 and 9 below follow the same pattern with kinds 23
                        // and 25.
                        if (jjmatchedPos == 0 && jjmatchedKind > 21) {
                            jjmatchedKind = 21;
                        }
                        break;
                    case 8:
                        jjmatchedKind = Integer.MAX_VALUE;
                        jjmatchedPos = 0;
                        curPos = jjMoveStringLiteralDfa0_8();
                        if (jjmatchedPos == 0 && jjmatchedKind > 23) {
                            jjmatchedKind = 23;
                        }
                        break;
                    case 9:
                        jjmatchedKind = Integer.MAX_VALUE;
                        jjmatchedPos = 0;
                        curPos = jjMoveStringLiteralDfa0_9();
                        // State 9's automaton accepts only '|', so any other character is
                        // collected as kind 25 and the next pass starts from the character after
                        // it.
                        if (jjmatchedPos == 0 && jjmatchedKind > 25) {
                            jjmatchedKind = 25;
                        }
                        break;
                    // SwitchTo rejects values outside 0 to 9, and jjnewLexState holds only -1 and
                    // values in range, so the state changes made in this class do not lead here.
                    default:
                        break;
                }
                // Integer.MAX_VALUE means no pattern accepted anything, which leads to the error
                // report below.
                if (jjmatchedKind != Integer.MAX_VALUE) {
                    // Rewinds to just after the longest match. jjmatchedPos is that match's last
                    // index and curPos the count read. With 5 read and a match ending at index 2,
                    // 2 characters go back. With an empty match (-1) and 1 read, 1 goes back.
                    if (jjmatchedPos + 1 < curPos) {
                        input_stream.backup(curPos - jjmatchedPos - 1);
                    }
                    // Kind 70, for example, tests word 1, bit 6.
                    if ((jjtoToken[jjmatchedKind >> 6] & 1L << (jjmatchedKind & 0x3f)) != 0L) {
                        // The token is built before skipLexeme runs, because skipLexeme edits the
                        // token's text and may switch state.
                        TreeNode matchedToken = makeToken();
                        skipLexeme(matchedToken);
                        // This state change comes after skipLexeme, so it overrides any SwitchTo
                        // done there.
                        if (jjnewLexState[jjmatchedKind] != -1) {
                            curLexState = jjnewLexState[jjmatchedKind];
                        }
                        return matchedToken;
                    }
                    // A skipped match starts a new token from the next character, in the new state
                    // if the table gives one.
                    if ((jjtoSkip[jjmatchedKind >> 6] & 1L << (jjmatchedKind & 0x3f)) != 0L) {
                        if (jjnewLexState[jjmatchedKind] != -1) {
                            curLexState = jjnewLexState[jjmatchedKind];
                        }
                        // Leaving the inner loop returns to beginToken, so the skipped text never
                        // reaches a token.
                        break;
                    }
                    // A more-match keeps the token start, adds its length and reads on. A state
                    // change from the table takes effect before the next character is scanned.
                    moreLexeme();
                    if (jjnewLexState[jjmatchedKind] != -1) {
                        curLexState = jjnewLexState[jjmatchedKind];
                    }
                    curPos = 0;
                    jjmatchedKind = Integer.MAX_VALUE;
                    try {
                        // The inner loop resumes in the possibly new state. curPos restarts at 0,
                        // but the text read so far stays part of the token.
                        curChar = input_stream.readChar();
                        continue;
                    } catch (IOException e) {
                        // end of input while collecting a partial token: report it as a lexical error below
                    }
                }
                // Lexical error: the position reported is the end of what was read.
                int errorLine = input_stream.getEndLine();
                int errorColumn = input_stream.getEndColumn();
                String errorAfter = null;
                boolean eofSeen = false;
                try {
                    // Probes for end of input without consuming anything: read one character, then
                    // step back.
                    input_stream.readChar();
                    input_stream.backup(1);
                } catch (IOException e) {
                    eofSeen = true;
                    // If input ended, the column moves past the last character; after a line
                    // break, the line advances and the column restarts at 0. With at most one
                    // character read there is no text before the failing character to report.
                    errorAfter = curPos <= 1 ? "" : input_stream.getImage();
                    if (curChar != '\n' && curChar != '\r') {
                        errorColumn++;
                    } else {
                        errorLine++;
                        errorColumn = 0;
                    }
                }
                if (!eofSeen) {
                    // Steps back over curChar, so the reported text excludes the character that
                    // caused the error; that character is passed separately.
                    input_stream.backup(1);
                    errorAfter = curPos <= 1 ? "" : input_stream.getImage();
                }
                // TokenMgrError receives whether input ended, the state, the position, the text
                // before the failure and the failing character. Its last argument is 0, unlike the
                // 2 from SwitchTo and the 3 from the empty-match guard.
                throw new TokenMgrError(eofSeen, curLexState, errorLine, errorColumn, errorAfter, curChar, 0);
            }
        }
    }

    /**
     * Adds the length of the current more-match to jjimageLen. Only kind 19 copies its text into
     * image and resets the count. That single character is then pushed back so IN_EXPRESSION reads
     * it again as the first character of a real token.
     */
    void moreLexeme() {
        // For kind 18 ("****", last index 3), jjimageLen grows by 4; for each collected character
        // of kind 21, 23 or 25 it grows by 1.
        jjimageLen += jjmatchedLen = jjmatchedPos + 1;
        switch (jjmatchedKind) {
            case 19:
                // getSuffix(jjimageLen) covers every more-match since the last copy; for kind 19
                // that is the single character that failed in DEFAULT.
                image.append(input_stream.getSuffix(jjimageLen));
                jjimageLen = 0;
                input_stream.backup(1);
                break;
            default:
                break;
        }
    }

    /**
     * Per-kind actions for returned tokens, run before jjnewLexState is applied. Token text is
     * trimmed here, and here happen the state changes that depend on the text or the current
     * state: line-break push and pop, and '~' and '|'.
     */
    void skipLexeme(TreeNode matchedToken) {
        // Kinds without a case, among them most operators and numbers, pass through unchanged.
        switch (jjmatchedKind) {
            // Kind 11 always starts with the '*' that introduced the line in IN_SKETCH; the '*' is
            // dropped from the text.
            case 11:
                image.append(input_stream.getSuffix(jjimageLen + (jjmatchedLen = jjmatchedPos + 1)));
                // For the line "*speed limit" the text becomes "speed limit". A lone '*' becomes
                // the empty string, since substring(1) of a one-character string is allowed.
                matchedToken.name = matchedToken.name.substring(1);
                break;
            case 13:
                image.append(input_stream.getSuffix(jjimageLen + (jjmatchedLen = jjmatchedPos + 1)));
                // A line break in IN_LINE returns to the state saved when IN_LINE was entered.
                // Stack.pop throws EmptyStackException if nothing was saved.
                if (curLexState == 5) {
                    SwitchTo(lexStateStack.pop().intValue());
                    break;
                }
                // In any other state, a pending pushedState takes effect at this line break. The
                // current state is saved for the later pop, and the request is cleared so it acts
                // only once.
                if (pushedState >= 0) {
                    int state = pushedState;
                    pushedState = -1;
                    lexStateStack.push(curLexState);
                    // jjnewLexState holds -1 for kind 13, so the state chosen here, whether by
                    // push or by pop, is the one the next call uses.
                    SwitchTo(state);
                }
                break;
            case 14:
                // An empty match consumes nothing, so a second one at the same line and column
                // would repeat forever; that case throws. The first empty match is remembered.
                if (jjmatchedPos == -1) {
                    if (emptyMatchSeen[5] && emptyMatchLine[5] == input_stream.getBeginLine()
                            && emptyMatchColumn[5] == input_stream.getBeginColumn()) {
                        throw new TokenMgrError("Error: Bailing out of infinite loop caused by repeated empty string matches at line "
                                + input_stream.getBeginLine() + ", column " + input_stream.getBeginColumn() + ".", 3);
                    }
                    emptyMatchLine[5] = input_stream.getBeginLine();
                    emptyMatchColumn[5] = input_stream.getBeginColumn();
                    emptyMatchSeen[5] = true;
                }
                break;
            case 15:
                // The same guard as for kind 14, kept in slot 6 for IN_FOOTER, so an empty footer
                // match cannot repeat at one position.
                if (jjmatchedPos == -1) {
                    if (emptyMatchSeen[6] && emptyMatchLine[6] == input_stream.getBeginLine()
                            && emptyMatchColumn[6] == input_stream.getBeginColumn()) {
                        throw new TokenMgrError("Error: Bailing out of infinite loop caused by repeated empty string matches at line "
                                + input_stream.getBeginLine() + ", column " + input_stream.getBeginColumn() + ".", 3);
                    }
                    emptyMatchLine[6] = input_stream.getBeginLine();
                    emptyMatchColumn[6] = input_stream.getBeginColumn();
                    emptyMatchSeen[6] = true;
                }
                break;
            case 20:
                image.append(input_stream.getSuffix(jjimageLen + (jjmatchedLen = jjmatchedPos + 1)));
                // Kind 20 ends with '|' or '~'. '|' returns from the group to DEFAULT; '~' stays
                // in IN_GROUP.
                if (matchedToken.name.endsWith("|")) {
                    // jjnewLexState holds -1 for kind 20, so this switch to DEFAULT stands.
                    SwitchTo(0);
                }
                // Drops the ending character and trims blanks. The text holds at least that
                // character, so the substring bounds hold.
                matchedToken.name = matchedToken.name.substring(0, matchedToken.name.length() - 1).trim();
                break;
            case 22:
                image.append(input_stream.getSuffix(jjimageLen + (jjmatchedLen = jjmatchedPos + 1)));
                // Kind 22: '|' returns to DEFAULT and '~' moves on to IN_COMPONENT_ADDITIONAL (9).
                // The ending character is dropped; blanks are kept.
                if (matchedToken.name.endsWith("|")) {
                    // With '|', SwitchTo(0) is final, because jjnewLexState holds -1 for kind 22.
                    SwitchTo(0);
                } else {
                    // Text that does not end in '|' ends in '~', the only other character that
                    // state 8 accepts.
                    SwitchTo(9);
                }
                // For "abc~", the text becomes "abc"; unlike kind 20, inner and outer blanks stay.
                matchedToken.name = matchedToken.name.substring(0, matchedToken.name.length() - 1);
                break;
            case 24:
                // Kind 24 always ends with '|', the only character IN_COMPONENT_ADDITIONAL
                // accepts. jjnewLexState then moves to DEFAULT.
                image.append(input_stream.getSuffix(jjimageLen + (jjmatchedLen = jjmatchedPos + 1)));
                // For "extra|", the text becomes "extra".
                matchedToken.name = matchedToken.name.substring(0, matchedToken.name.length() - 1);
                break;
            case 53:
                // '~' moves from IN_EXPRESSION to IN_UNITS and from IN_UNITS to
                // IN_COMPONENT_COMMENT; in IN_VIEW it changes nothing. Only these three states'
                // scanners produce kind 53.
                image.append(jjstrLiteralImages[53]);
                // The fixed one-character text is appended, so jjmatchedLen is 1.
                jjmatchedLen = jjstrLiteralImages[53].length();
                switch (curLexState) {
                    case 1:
                        // A first '~' in IN_EXPRESSION moves to IN_UNITS, so in "a + b ~ kg" the
                        // "kg" is read by IN_UNITS's scanner.
                        SwitchTo(2);
                        break;
                    case 2:
                        // A second '~' ends the IN_UNITS part; IN_COMPONENT_COMMENT then collects
                        // text up to '|' or '~' as kind 22.
                        SwitchTo(8);
                        break;
                    case 4:
                        // In IN_VIEW, '~' is returned as an operator and the state is kept.
                        break;
                    default:
                        throw new IllegalStateException(String.format("Invalid state %s for expression",
                                Integer.valueOf(curLexState)));
                }
                break;
            case 54:
                // '|' ends the expression or units part and returns to DEFAULT; in IN_VIEW it
                // changes nothing.
                image.append(jjstrLiteralImages[54]);
                jjmatchedLen = jjstrLiteralImages[54].length();
                // Kind 54 comes only from the literal switches of states 1, 2 and 4. In the
                // text-collecting states, '|' is part of kinds 20, 22 and 24 instead.
                switch (curLexState) {
                    case 1:
                    case 2:
                        // '|' after an expression or its units ends both and returns to DEFAULT.
                        SwitchTo(0);
                        break;
                    case 4:
                        break;
                    default:
                        throw new IllegalStateException(String.format("Invalid state %s for expression",
                                Integer.valueOf(curLexState)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds state to the next set unless it was already added in this round. The round mark
     * prevents duplicates without searching the set.
     */
    private void jjCheckNAdd(int state) {
        // With jjround at 7, a state marked 7 is skipped; a state marked 6 is written and marked
        // 7.
        if (jjrounds[state] != jjround) {
            jjstateSet[jjnewStateCnt++] = state;
            // Marking right after writing keeps later additions in the same pass from writing the
            // state again.
            jjrounds[state] = jjround;
        }
    }

    /**
     * Adds jjnextStates[start..end], both ends included, without the duplicate check jjCheckNAdd
     * makes.
     */
    private void jjAddStates(int start, int end) {
        // start must not exceed end, since the loop stops only when start equals end after it is
        // used. jjAddStates(51, 52), for example, adds 1 and then 2.
        do {
            jjstateSet[jjnewStateCnt++] = jjnextStates[start];
        } while (start++ != end);
    }

    private void jjCheckNAddTwoStates(int state1, int state2) {
        jjCheckNAdd(state1);
        jjCheckNAdd(state2);
    }

    /**
     * The same inclusive range, with the duplicate check for each state. For 16 to 22 it adds 42,
     * 44, 39, 45, 47, 48 and 55, the octal and hex paths after a leading '0'.
     */
    private void jjCheckNAddStates(int start, int end) {
        do {
            // Each state in the range goes through jjCheckNAdd, so states already added this round
            // are left out. The same start-before-end rule holds.
            jjCheckNAdd(jjnextStates[start]);
        } while (start++ != end);
    }
}
