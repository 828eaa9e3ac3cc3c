package core;

/*
 * Class to represent a line of properties from the properties file
 */
public class KeyValueLine {
  
  /*
   * Private members representing various pieces to the key value line
   */
  private String key = "";
  private String value = "";
  private boolean valueless = false;
  private int position = -1;
  private String section = "";

  
  /*
   * Constructor for key value pair.  Expected it to look like
   * SOMETHING = SOMETHING2
   * or
   * SOMETHING 
   * Also allows for the key to contain square brackets, whose content is stored separately
   */
  public KeyValueLine(String val, boolean processSpecialChars) {
    
    /* return if the line is null or empty */
    if(val == null || val.length() == 0) {
      // Null or empty input keeps all the defaults, with valueless left false.
      return;
    }
    
    /* see if there is an equal sign indicating a value */
    int d = val.indexOf("=");
    // Splits on the first equal sign only, so "a=b=c" gives key a and value b=c.
    if(d==-1) {
      /* We don't have an equals sign so this is a valueless key like PLAY */
      valueless = true;
      key = val.trim();
    }
    else {
        /* We have an equal sign, so pull out the key parts on one side and the value on the other */
        key = val.substring(0, d).trim();
        // A trailing equal sign leaves the value empty.
        if(d < val.length() - 1) {
          value = val.substring(d+1).trim();
        }
        if(value.startsWith("\"")) {
          /*
           * the value is enclosed in quotes
           * in this case, we take everything after the opening quote and drop a closing quote
           * at the end of the value if there is one; if processSpecialChars is set,
           * backslash escapes (\r, \n, \t and others) are resolved
           */
          int length = value.length();
          // A lone quote becomes an empty value, and an unclosed quote keeps the rest as is.
          value = value.substring(1, length > 1 && value.charAt(length-1)==(char)34 ? length-1 : length);
          if(processSpecialChars) {
        	  StringBuffer temp = new StringBuffer();
        	  for (int x=0; x<value.length(); x++)
        	  {
        		  int posToLookAt = x+1;
        		  // A backslash as the last character is copied literally, since nothing follows
        		  // it.
        		  if (posToLookAt < value.length() && value.charAt(x) == '\\') 
        		  {
        			  if (value.charAt(posToLookAt) == 'r') 
        				  temp.append('\r');
        			  else if (value.charAt(posToLookAt) == 'n') 
        				  temp.append('\n');
        			  else if (value.charAt(posToLookAt) == 't') 
        				  temp.append('\t');
        			  else 
        				  temp.append(value.charAt(posToLookAt));
        			  // Skips the escaped character, so a doubled backslash yields one backslash.
        			  x++;	  	        			
        		  } else {
        			  temp.append(value.charAt(x));
        		  }
        		} 
        	  value = temp.toString();
          }
        }
    }
    // Only the first opening bracket is handled.
    int loc = key.indexOf("[");
    if(loc!=-1) {
      /* we have square brackets, look to see what is inside */
      int loc2 = key.indexOf("]", loc);
      // Without a closing bracket, the section runs to the end of the key.
      if(loc2<0) {
        /* no closing square bracket */
        loc2 = key.length();
      }
      /* grab what is inside */
      if(loc2 != loc) {
        // The key is not trimmed again afterwards, so "A [s] B" leaves key "A  B".
        section = key.substring(loc+1, loc2).trim();
      }
      
      /*
       * Take out everything in square brackets for the key name
       * Note if they used the square brackets wrong like
       * [DURATION=10:00]  id=x
       * we won't handle nicely
       */
      key = key.substring(0, loc) + (loc2!=key.length() ? key.substring(loc2+1) : "");
    }
    
  }
  
  /*
   * Constructor for key value pair without special character processing
   */
  public KeyValueLine(String val) {
   this(val,false);
  }
 
}
