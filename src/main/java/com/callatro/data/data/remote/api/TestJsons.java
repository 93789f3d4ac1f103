/*
 * Holds one savings payload as a JSON string constant, built around three top-level arrays:
 * advice, recommendation and question. Every entry has a priority, a name and a text. The
 * recommendation entry adds a url, and question entries add info_text, response_type and
 * response_list.
 */
package com.callatro.data.data.remote.api;

public class TestJsons {

  /**
   * Text values carry inline HTML such as b tags and an anchor. The Java escapes matter here: \\n
   * in source becomes the JSON escape for a newline, and \\\" becomes an escaped quote inside the
   * JSON string. A question whose response_type is mc lists its choices in response_list, while
   * the yes-no questions set it to null, so a parser must accept both an array and null there.
   */
  public static final String SAVINGS = "{\n" +
      "   \"advice\":[\n" +
      "      {\n" +
      "         \"priority\":3,\n" +
      "         \"name\":\"save-data-wifi-home\",\n" +
      "         \"text\":\"You could save <b>378 MB</b> of data by switching to WiFi when you're at home.\\nDo you want us to remind you the next time you use a lot of data at home?\"\n"
      +
      "      },\n" +
      "      {\n" +
      "         \"priority\":0,\n" +
      "         \"name\":\"advice-2\",\n" +
      "         \"text\":\"Some additional text here\"\n" +
      "      }\n" +
      "   ],\n" +
      "   \"recommendation\":[\n" +
      "      {\n" +
      "         \"priority\":3,\n" +
      "         \"name\":\"recommendation- Red Pocket Mobile 5GB T-Mobile\",\n" +
      "         \"url\":\"https://www.redpocket.com/plans\",\n" +
      "         \"text\":\"You can save <b>$1440</b> a year by switching to <b>Red Pocket Mobile 5GB T-Mobile</b> while maintaining the same coverage. <a href=\\\"https://www.redpocket.com/plans\\\">Click here to learn more</a>\"\n"
      +
      "      }\n" +
      "   ],\n" +
      "   \"question\":[\n" +
      "      {\n" +
      "         \"priority\":4,\n" +
      "         \"name\":\"ques-home\",\n" +
      "         \"text\":\"Is this your home?\",\n" +
      "         \"info_text\":\"These questions help us personalize your savings advice.\\nIn this case, we can help you remember to turn on WiFi if you accidentally use a huge chunk of data while at home\",\n"
      +
      "         \"response_type\":\"mc\",\n" +
      "         \"response_list\":[\n" +
      "            \"test choice 01\",\n" +
      "            \"test choice 02\",\n" +
      "            \"test choice 03\"\n" +
      "         ]\n" +
      "      },\n" +
      "      {\n" +
      "         \"priority\":0,\n" +
      "         \"name\":\"question 02\",\n" +
      "         \"text\":\"question 02 test\",\n" +
      "         \"info_text\":\"info question 02\",\n" +
      "         \"response_type\":\"yes-no\",\n" +
      "         \"response_list\":null\n" +
      "      },\n" +
      "      {\n" +
      "         \"priority\":0,\n" +
      "         \"name\":\"question-home-location\",\n" +
      "         \"text\":\"Is this your home?\",\n" +
      "         \"info_text\":\"These questions help us personalize your savings advice. In this case, we can help you remember to turn on WiFi if you accidentally use a lot of data at home. \",\n"
      +
      "         \"response_type\":\"yes-no\",\n" +
      "         \"response_list\":null\n" +
      "      }\n" +
      "   ]\n" +
      "}";

  /**
   * The private constructor keeps the class static-only.
   */
  private TestJsons() {
  }
}
