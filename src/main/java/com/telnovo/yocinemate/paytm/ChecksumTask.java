/*
 * Sends a user email, order number and amount as a form-encoded POST to the URL held in the system
 * property "yocinemate.checksum.url" off the main thread, and returns the response text with tags
 * removed. doInBackground takes three strings in the order order id, email, amount and passes them
 * to requestChecksum. requestChecksum turns its own failures into a string starting with "Error ",
 * so doInBackground returns null only when its own steps throw, for example when fewer than three
 * arguments are given.
 */
package com.telnovo.yocinemate.paytm;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class ChecksumTask extends AsyncTask<String, String, String> {

    @Override
    protected String doInBackground(String... strings) {

        try{
            System.out.println("checksumchecksumchecksum");
            // With fewer than three arguments the array access throws and the catch returns null;
            // note that email is the second argument although it is the first form field.
            String checksum = requestChecksum(strings[0],strings[1],strings[2]);
            String message = checksum.toString();
            //Replace all HTML tags from the message
            message = message.replaceAll("\\<.*?\\>", "");
            System.out.println("checksumchecksumchecksum"+message);
            // trim drops the space requestChecksum appends after the last line, e.g. "<b>abc</b> "
            // becomes "abc " and then "abc".
            return message.trim();
        }
        catch (Exception e)
        {
            return null;
        }
    }
    public String requestChecksum(String oid,String useremail,String amount) {

        String data="";
        try {


            // Encode all parameters
            data  = "user=" + URLEncoder.encode(useremail,"UTF-8");
            data += "&orderNo=" + URLEncoder.encode(oid,"UTF-8");
            // Fields go out in the order user, orderNo, totAmount; a null value makes encode
            // throw, which the catch below turns into an "Error" string.
            data += "&totAmount=" + URLEncoder.encode(amount,"UTF-8");



            // Send data
            URL url = new URL(System.getProperty("yocinemate.checksum.url"));
            URLConnection conn = url.openConnection();
            // Must come before getOutputStream, which refuses to open otherwise; for HTTP this
            // makes the request a POST.
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            // The body has to be written out before getInputStream, which completes the request
            // and waits for the reply.
            wr.flush();

            // Get the response
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line="";
            String rem = "";
            while ((line = rd.readLine()) != null) {

                // Lines are joined with single spaces, so the lines "a" and "b" become "a b ".
                rem+=line+" ";
            }
            wr.close();
            rd.close();
            return rem;
        } catch (Exception e) {
            System.out.println("Error SMS "+e);
            // This text goes back to doInBackground like any other response and is tag-stripped
            // and returned in the same way.
            return "Error "+e;
        }
    }
}
