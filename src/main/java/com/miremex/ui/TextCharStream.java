/*
 * Reads characters from a Reader into a ring of three parallel arrays, keeping each character with
 * the line and column where it occurred, and hands them out one at a time to a tokenizer. A caller
 * starts each token with beginToken, pulls more characters with readChar, may step back with
 * backup, and takes the token text with getImage. Backed-up characters are replayed from the
 * buffer without being read or counted again. fillBuffer refills once the read position passes the
 * loaded data, wrapping to the start or growing the arrays depending on where the current token
 * begins. done drops the arrays, so it must be the last call.
 */
package com.miremex.ui;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class TextCharStream
{
  public static final boolean DEBUG = false;

  /**
   * Index of the last character handed out; -1 before the first read, so the first readChar lands
   * on slot 0.
   */
  public int bufferPos;
  int bufferSize;
  /**
   * End of the slots fillBuffer may write; after a wrap it is lowered to tokenBegin, so new input
   * stops short of the current token's first character.
   */
  int bufferLimit;
  /**
   * Slot of the current token's first character; beginToken sets it to -1 during its read, which
   * fillBuffer treats as no token to keep.
   */
  int tokenBegin;
  /**
   * bufferLines and bufferColumns hold, slot for slot, the line and column of each character in
   * buffer.
   */
  protected int[] bufferLines;
  protected int[] bufferColumns;
  protected int column;
  protected int line;
  /**
   * prevCharIsCR and prevCharIsLF defer the line increment to the character after a break, so the
   * break character itself keeps the old line number.
   */
  protected boolean prevCharIsCR;
  protected boolean prevCharIsLF;
  protected Reader inputReader;
  protected char[] buffer;
  /**
   * Number of slots filled with read input, which is also the next slot fillBuffer writes to.
   */
  protected int bufferLength;
  /**
   * Characters stepped back over by backup that readChar returns again before reading new input.
   */
  protected int backupCount;
  protected int tabSize;

  protected void setTabSize(int i)
  {
    this.tabSize = i;
  }

  /**
   * The argument is not read; the stored tab width is returned.
   */
  protected int getTabSize(int i) {
    return this.tabSize;
  }

  /**
   * Allocates arrays 2048 slots larger and moves the token to slot 0. With mode true the data has
   * wrapped, so slots tokenBegin to the end are copied first, then slots 0 to bufferPos-1. With
   * bufferSize 4096, tokenBegin 4000 and bufferPos 50, 96 tail and 50 head characters are copied,
   * and bufferPos and bufferLength become 146, the next free slot. With mode false only tokenBegin
   * to the end is copied, and bufferPos drops by tokenBegin.
   */
  protected void expandBuffer(boolean mode) {
    char[] newBuffer = new char[this.bufferSize + 2048];
    int[] newLines = new int[this.bufferSize + 2048];
    int[] newColumns = new int[this.bufferSize + 2048];
    try {
      if (mode) {
        System.arraycopy(this.buffer, this.tokenBegin, newBuffer, 0, this.bufferSize - this.tokenBegin);
        System.arraycopy(this.buffer, 0, newBuffer, this.bufferSize - this.tokenBegin, this.bufferPos);

        this.buffer = newBuffer;

        System.arraycopy(this.bufferLines, this.tokenBegin, newLines, 0, this.bufferSize - this.tokenBegin);
        System.arraycopy(this.bufferLines, 0, newLines, this.bufferSize - this.tokenBegin, this.bufferPos);
        this.bufferLines = newLines;

        System.arraycopy(this.bufferColumns, this.tokenBegin, newColumns, 0, this.bufferSize - this.tokenBegin);
        System.arraycopy(this.bufferColumns, 0, newColumns, this.bufferSize - this.tokenBegin, this.bufferPos);
        this.bufferColumns = newColumns;

        this.bufferPos += this.bufferSize - this.tokenBegin;
        this.bufferLength = this.bufferPos;
      } else {
        System.arraycopy(this.buffer, this.tokenBegin, newBuffer, 0, this.bufferSize - this.tokenBegin);
        this.buffer = newBuffer;

        System.arraycopy(this.bufferLines, this.tokenBegin, newLines, 0, this.bufferSize - this.tokenBegin);
        this.bufferLines = newLines;

        System.arraycopy(this.bufferColumns, this.tokenBegin, newColumns, 0, this.bufferSize - this.tokenBegin);
        this.bufferColumns = newColumns;

        this.bufferPos -= this.tokenBegin;
        this.bufferLength = this.bufferPos;
      }
    } catch (Throwable t) {
      // Any failure, such as an out-of-range copy, leaves as an unchecked Error that carries only
      // the message.
      throw new Error(t.getMessage());
    }

    // Size and limit grow, and the token start moves to slot 0, only after the copies succeed.
    this.bufferSize += 2048;
    this.bufferLimit = this.bufferSize;
    this.tokenBegin = 0;
  }

  /**
   * Decides where the next read may go. At the array end, a token starting past slot 2048 makes
   * input wrap to slot 0 and stop before tokenBegin. With no token (tokenBegin -1) input wraps
   * freely; otherwise the arrays grow. After a wrap, the limit reopens to the array end when the
   * token starts below it. It grows when fewer than 2048 slots separate the limit from the token,
   * and otherwise stops at tokenBegin. With size 4096, tokenBegin 3000 and bufferLength 4096, the
   * read goes into slots 0 to 2999.
   */
  protected void fillBuffer() throws IOException
  {
    int i;
    if (this.bufferLength == this.bufferLimit) {
      if (this.bufferLimit == this.bufferSize) {
        if (this.tokenBegin > 2048) {
          this.bufferLength = (this.bufferPos = 0);
          this.bufferLimit = this.tokenBegin;
        }
        else if (this.tokenBegin < 0) { this.bufferLength = (this.bufferPos = 0);
        } else
          expandBuffer(false);
      }
      else if (this.bufferLimit > this.tokenBegin)
        this.bufferLimit = this.bufferSize;
      else if (this.tokenBegin - this.bufferLimit < 2048)
        expandBuffer(true);
      else {
        this.bufferLimit = this.tokenBegin;
      }

    }

    try
    {
      // End of input (-1) closes the reader and becomes an IOException, so it leaves through the
      // same handler as a read error.
      if ((i = this.inputReader.read(this.buffer, this.bufferLength, this.bufferLimit - this.bufferLength)) == -1) {
        this.inputReader.close(); throw new IOException(); }
    } catch (IOException ioe)
    {
      // Undoes readChar's increment, so bufferPos again names the last character; backup(0) wraps
      // a -1 to the last slot.
      this.bufferPos -= 1;
      backup(0);
      // When the failure happens inside beginToken, the token start is pinned to that last
      // character, so getImage and the begin getters have a valid slot.
      if (this.tokenBegin == -1) this.tokenBegin = this.bufferPos;
      throw ioe;
    }
    this.bufferLength += i;
  }

  /**
   * Setting tokenBegin to -1 before the read lets fillBuffer reuse the whole array, since no
   * earlier character needs keeping.
   */
  public char beginToken() throws IOException
  {
    this.tokenBegin = -1;
    char c = readChar();
    this.tokenBegin = this.bufferPos;
    return c;
  }

  /**
   * The column is bumped first, then any break pending from the previous character is applied. CR
   * followed by LF counts as one break: the LF clears the CR flag without a new line and sets the
   * LF flag, which bumps the line on the next character. A tab moves to the next multiple of
   * tabSize: with tabSize 8 and column 3 before it, the column becomes 4, then 3, then 3 + (8 - 3)
   * = 8. tabSize must not be 0, or the modulo throws ArithmeticException.
   */
  protected void updateLineColumn(char c) {
    this.column += 1;

    if (this.prevCharIsLF) {
      this.prevCharIsLF = false;
      int prevLine = this.line;
      this.column = 1;
      this.line = (prevLine + 1);
    }
    else if (this.prevCharIsCR) {
      this.prevCharIsCR = false;
      if (c == '\n') this.prevCharIsLF = true;
      else {
        int prevLine = this.line;
        this.column = 1;
        this.line = (prevLine + 1);
      }
    }

    switch (c)
    {
    case '\r':
      this.prevCharIsCR = true; break;
    case '\n':
      this.prevCharIsLF = true; break;
    case '\t':
      this.column -= 1;
      this.column += this.tabSize - this.column % this.tabSize;
    }

    this.bufferLines[this.bufferPos] = this.line;
    this.bufferColumns[this.bufferPos] = this.column;
  }

  /**
   * Replayed characters skip updateLineColumn, since their line and column were recorded when
   * first read; the position wraps from the last slot to 0.
   */
  public char readChar() throws IOException
  {
    if (this.backupCount > 0) {
      this.backupCount -= 1;
      this.bufferPos += 1; if (this.bufferPos == this.bufferSize) this.bufferPos = 0;
      return this.buffer[this.bufferPos];
    }

    this.bufferPos += 1;
    // fillBuffer may move bufferPos by wrapping or growing, so the character is fetched only after
    // it returns.
    if (this.bufferPos >= this.bufferLength) fillBuffer();
    char c = this.buffer[this.bufferPos];

    updateLineColumn(c);
    return c;
  }

  /**
   * End and current positions both come from the slot of the last character read.
   */
  public int getEndColumn() {
    return this.bufferColumns[this.bufferPos];
  }

  public int getEndLine() {
    return this.bufferLines[this.bufferPos];
  }

  public int getCurrentColumn() {
    return this.bufferColumns[this.bufferPos];
  }

  public int getCurrentLine()
  {
    return this.bufferLines[this.bufferPos];
  }

  /**
   * Begin positions come from the token's first slot, so they need a beginToken call beforehand.
   */
  public int getBeginColumn() {
    return this.bufferColumns[this.tokenBegin];
  }

  public int getBeginLine() {
    return this.bufferLines[this.tokenBegin];
  }

  /**
   * Steps back i characters, wrapping below 0: bufferPos 1 with i 3 and bufferSize 4096 gives
   * 4094.
   */
  public void backup(int i) {
    this.backupCount += i;
    if ((this.bufferPos -= i) < 0) this.bufferPos += this.bufferSize;
  }

  /**
   * The column starts one below startcolumn because updateLineColumn increments before recording,
   * so the first character gets startcolumn.
   */
  public TextCharStream(Reader dstream, int startline, int startcolumn, int buffersize)
  {
    this.bufferPos = -1;

    this.column = 0;
    this.line = 1;
    this.prevCharIsCR = false;
    this.prevCharIsLF = false;

    this.bufferLength = 0;
    this.backupCount = 0;

    this.tabSize = 8;

    this.inputReader = dstream;
    this.line = startline;
    this.column = (startcolumn - 1);

    this.bufferSize = buffersize;
    this.bufferLimit = buffersize;
    this.buffer = new char[buffersize];
    this.bufferLines = new int[buffersize];
    this.bufferColumns = new int[buffersize];
  }

  public TextCharStream(Reader dstream, int startline, int startcolumn)
  {
    this(dstream, startline, startcolumn, 4096);
  }

  public TextCharStream(Reader dstream)
  {
    this(dstream, 1, 1, 4096);
  }

  /**
   * The arrays are reused when buffersize equals the current length and reallocated otherwise;
   * read position, token start, fill count and break flags are reset in both cases.
   */
  public void reInit(Reader dstream, int startline, int startcolumn, int buffersize) {
    this.inputReader = dstream;
    this.line = startline;
    this.column = (startcolumn - 1);

    if ((this.buffer == null) || (buffersize != this.buffer.length)) {
      this.bufferSize = buffersize;
      this.bufferLimit = buffersize;
      this.buffer = new char[buffersize];
      this.bufferLines = new int[buffersize];
      this.bufferColumns = new int[buffersize];
    }
    this.prevCharIsLF = (this.prevCharIsCR = false);
    this.bufferLength = (this.tokenBegin = 0);
    this.backupCount = 0;
    this.bufferPos = -1;
  }

  public void reInit(Reader dstream, int startline, int startcolumn) {
    reInit(dstream, startline, startcolumn, 4096);
  }

  public void reInit(Reader dstream) {
    reInit(dstream, 1, 1, 4096);
  }

  public TextCharStream(InputStream dstream, String encoding, int startline, int startcolumn, int buffersize)
    throws UnsupportedEncodingException
  {
    // A null encoding falls back to the platform default charset of InputStreamReader.
    this(encoding == null ? new InputStreamReader(dstream) : new InputStreamReader(dstream, encoding), startline, startcolumn, buffersize);
  }

  public TextCharStream(InputStream dstream, int startline, int startcolumn, int buffersize)
  {
    this(new InputStreamReader(dstream), startline, startcolumn, buffersize);
  }

  public TextCharStream(InputStream dstream, String encoding, int startline, int startcolumn) throws UnsupportedEncodingException
  {
    this(dstream, encoding, startline, startcolumn, 4096);
  }

  public TextCharStream(InputStream dstream, int startline, int startcolumn) {
    this(dstream, startline, startcolumn, 4096);
  }

  public TextCharStream(InputStream dstream, String encoding) throws UnsupportedEncodingException {
    this(dstream, encoding, 1, 1, 4096);
  }

  public TextCharStream(InputStream dstream) {
    this(dstream, 1, 1, 4096);
  }

  public void reInit(InputStream dstream, String encoding, int startline, int startcolumn, int buffersize) throws UnsupportedEncodingException
  {
    reInit(encoding == null ? new InputStreamReader(dstream) : new InputStreamReader(dstream, encoding), startline, startcolumn, buffersize);
  }

  public void reInit(InputStream dstream, int startline, int startcolumn, int buffersize) {
    reInit(new InputStreamReader(dstream), startline, startcolumn, buffersize);
  }

  public void reInit(InputStream dstream, String encoding) throws UnsupportedEncodingException {
    reInit(dstream, encoding, 1, 1, 4096);
  }

  public void reInit(InputStream dstream) {
    reInit(dstream, 1, 1, 4096);
  }

  public void reInit(InputStream dstream, String encoding, int startline, int startcolumn) throws UnsupportedEncodingException
  {
    reInit(dstream, encoding, startline, startcolumn, 4096);
  }

  public void reInit(InputStream dstream, int startline, int startcolumn) {
    reInit(dstream, startline, startcolumn, 4096);
  }

  /**
   * A token that has not wrapped is one range; a wrapped one joins tokenBegin-to-end with slots 0
   * to bufferPos. With size 4096, tokenBegin 4090 and bufferPos 3, that gives 6 + 4 = 10
   * characters.
   */
  public String getImage() {
    if (this.bufferPos >= this.tokenBegin)
      return new String(this.buffer, this.tokenBegin, this.bufferPos - this.tokenBegin + 1);
    return new String(this.buffer, this.tokenBegin, this.bufferSize - this.tokenBegin) + new String(this.buffer, 0, this.bufferPos + 1);
  }

  /**
   * Returns the last len characters ending at bufferPos. With bufferPos 2, len 5 and size 4096, 2
   * characters come from slots 4094-4095, then 3 from slots 0-2.
   */
  public char[] getSuffix(int len)
  {
    char[] ret = new char[len];

    if (this.bufferPos + 1 >= len)
      System.arraycopy(this.buffer, this.bufferPos - len + 1, ret, 0, len);
    else
    {
      System.arraycopy(this.buffer, this.bufferSize - (len - this.bufferPos - 1), ret, 0, len - this.bufferPos - 1);

      System.arraycopy(this.buffer, 0, ret, len - this.bufferPos - 1, this.bufferPos + 1);
    }

    return ret;
  }

  /**
   * Afterwards the arrays are null, so any later read or position call throws
   * NullPointerException.
   */
  public void done()
  {
    this.buffer = null;
    this.bufferLines = (this.bufferColumns = null);
  }

  /**
   * Renumbers the current token plus any backed-up characters to start at newLine and newCol.
   * While neighbouring slots share a line, each gets newLine and a column that keeps its original
   * offset, so columns 5, 6, 7 moved to column 1 become 1, 2, 3. From the first line change on,
   * the line rises by one at each original break and columns are left as they were. The stream's
   * line and column then match the last slot touched.
   */
  public void adjustBeginLineColumns(int newLine, int newCol)
  {
    int start = this.tokenBegin;
    int len;
    if (this.bufferPos >= this.tokenBegin)
      len = this.bufferPos - this.tokenBegin + this.backupCount + 1;
    else {
      len = this.bufferSize - this.tokenBegin + this.bufferPos + 1 + this.backupCount;
    }

    int i = 0; int j = 0; int k = 0; int nextColDiff = 0; int columnDiff = 0;

    while ((i < len) && (this.bufferLines[(j = start % this.bufferSize)] == this.bufferLines[(k = ++start % this.bufferSize)]))
    {
      this.bufferLines[j] = newLine;
      nextColDiff = columnDiff + this.bufferColumns[k] - this.bufferColumns[j];
      this.bufferColumns[j] = (newCol + columnDiff);
      columnDiff = nextColDiff;
      i++;
    }

    if (i < len) {
      this.bufferLines[j] = (newLine++);
      this.bufferColumns[j] = (newCol + columnDiff);

      while (i++ < len)
      {
        if (this.bufferLines[(j = start % this.bufferSize)] != this.bufferLines[(++start % this.bufferSize)])
          this.bufferLines[j] = (newLine++);
        else
          this.bufferLines[j] = newLine;
      }
    }

    this.line = this.bufferLines[j]; this.column = this.bufferColumns[j];
  }
}
