/*
 * Part of the fund server stand-in (see FundServer): settings, personal info, phone change, version, log out, risk assessment.
 * The code for a new mobile number goes through the SMS gateway stand-in of AccountFunctions
 * (printed, kept in state.sms); the phone change checks the last code sent to that number.
 */
package fundserver;

import com.bm.huaanfund.utils.Constants.HandleTag;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SettingFunctions {
	static void register(FundServer server) {
		server.register(HandleTag.LOGIN_OUT, (call, answer) -> call.session.customer = null);
		server.register(HandleTag.JOB_TYPE, (call, answer) -> answer.add("detail", call.server.state.get("jobTypes").deepCopy()));
		server.register(HandleTag.REVISE_USER_INFO, SettingFunctions::reviseUserInfo);
		server.register(HandleTag.SEND_HUAAN_CHECK_SMS, SettingFunctions::sendNewMobileSms);
		server.register(HandleTag.MODIFY_PHONE, SettingFunctions::modifyPhone);
		server.register(HandleTag.RISK_QUESTION, SettingFunctions::questions);
		server.register(HandleTag.RISK_ANSWER, SettingFunctions::answer);
		server.register(HandleTag.RISK_RESULT, SettingFunctions::result);
	}

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** Address, e-mail and job of the logged-in customer, with the trade password (z_password). */
	static void reviseUserInfo(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		if (!customer.get("tradePassword").getAsString().equals(call.password)) {
			throw new FundServer.Refused(FundServer.FAILURE, "交易密码错误");
		}
		String email = call.get("email");
		if (call.get("address").isEmpty() || !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
			throw new FundServer.Refused(FundServer.FAILURE, "请填写正确的地址和邮箱");
		}
		boolean known = false;
		for (JsonElement job : call.server.state.getAsJsonArray("jobTypes")) {
			known |= job.getAsJsonObject().get("baseInfoId").getAsString().equals(call.get("vocationCode"));
		}
		if (!known) {
			throw new FundServer.Refused(FundServer.FAILURE, "请选择职业");
		}
		customer.addProperty("address", call.get("address"));
		customer.addProperty("email", email);
		customer.addProperty("vocationCode", call.get("vocationCode"));
		JsonObject info = new JsonObject();
		info.addProperty("transactionsDate", now("yyyyMMdd"));
		info.addProperty("acceptTime", now("yyyy-MM-dd HH:mm:ss"));
		info.addProperty("applicationNo", now("yyyyMMddHHmmssSSS"));
		JsonArray detail = new JsonArray();
		detail.add(info);
		answer.add("detail", detail);
	}

	/** A code to the logged-in customer's new mobile (mobileTelephone). */
	static void sendNewMobileSms(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		String mobile = call.get("mobileTelephone");
		if (!mobile.matches("1\\d{10}")) {
			throw new FundServer.Refused(FundServer.FAILURE, "请输入正确的手机号码");
		}
		if (mobile.equals(customer.get("mobile").getAsString())) {
			throw new FundServer.Refused(FundServer.FAILURE, "新手机号码不能与原手机号码相同");
		}
		for (JsonElement other : call.server.state.getAsJsonArray("customers")) {
			if (other.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
				throw new FundServer.Refused(FundServer.FAILURE, "该手机号码已被使用");
			}
		}
		AccountFunctions.sendCode(call.server, mobile);
	}

	/** The logged-in customer's mobile becomes mobileTelephone when validCode is the last code sent to it. */
		static void modifyPhone(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		MoneyFunctions.checkTradePassword(call, customer);
		String mobile = call.get("mobileTelephone");
		String code = AccountFunctions.smsCode(call.server, mobile);
		if (code == null || !code.equals(call.get("validCode"))) {
			throw new FundServer.Refused(FundServer.FAILURE, "验证码错误，请重新输入");
		}
		customer.addProperty("mobile", mobile);
	}

	/** The questions; flag is the customer's answer to it in the last assessment ("" when none). */
	static void questions(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		String[] last = customer.has("riskAnswers") ? customer.get("riskAnswers").getAsString().split("\r\n") : new String[0];
		JsonArray detail = new JsonArray();
		JsonArray questions = call.server.state.getAsJsonArray("riskQuestions");
		for (int i = 0; i < questions.size(); i++) {
			JsonObject q = questions.get(i).getAsJsonObject().deepCopy();
			q.addProperty("type", "1");
			q.addProperty("state", "1");
			q.addProperty("flag", i < last.length ? last[i] : "");
			detail.add(q);
		}
		answer.add("detail", detail);
	}

	/** Scores answerList (A=1 … D=4, one per question, \r\n between) into the customer's risk level. */
	static void answer(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		String[] answers = call.get("answerList").split("\r\n");
		if (answers.length != call.server.state.getAsJsonArray("riskQuestions").size()) {
			throw new FundServer.Refused(FundServer.FAILURE, "请回答全部问题");
		}
		int score = 0;
		for (String a : answers) {
			if (!a.matches("[ABCD]")) {
				throw new FundServer.Refused(FundServer.FAILURE, "答案有误");
			}
			score += a.charAt(0) - 'A' + 1;
		}
		JsonObject level = null;
		for (JsonElement element : call.server.state.getAsJsonArray("riskLevels")) {
			if (level == null && score <= element.getAsJsonObject().get("maxScore").getAsInt()) {
				level = element.getAsJsonObject();
			}
		}
		String applicationNo = now("yyyyMMddHHmmssSSS");
		customer.addProperty("riskLevel", level.get("level").getAsString());
		customer.addProperty("riskLevelDesc", level.get("desc").getAsString());
		customer.addProperty("riskScore", String.valueOf(score));
		customer.addProperty("riskAnswers", call.get("answerList"));
		customer.addProperty("riskDate", now("yyyyMMdd"));
		customer.addProperty("riskTime", now("yyyy-MM-dd HH:mm:ss"));
		customer.addProperty("riskApplicationNo", applicationNo);
		answer.addProperty("transactionsDate", customer.get("riskDate").getAsString());
		answer.addProperty("applicationNo", applicationNo);
		answer.addProperty("acceptTime", customer.get("riskTime").getAsString());
	}

	/** The customer's last assessment; none (empty detail) while the level is 0 (未评测). */
	static void result(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		JsonArray detail = new JsonArray();
		if (!"0".equals(customer.get("riskLevel").getAsString())) {
			JsonObject r = new JsonObject();
			r.addProperty("customerNo", customer.get("customerNo").getAsString());
			r.addProperty("idType", customer.get("idType").getAsString());
			r.addProperty("idNo", customer.get("idNo").getAsString());
			r.addProperty("level", customer.get("riskLevel").getAsString());
			r.addProperty("levelDesc", customer.get("riskLevelDesc").getAsString());
			r.addProperty("state", "1");
			for (String[] f : new String[][] {{"score", "riskScore"}, {"answerList", "riskAnswers"},
					{"transactionsDate", "riskDate"}, {"acceptTime", "riskTime"}, {"applicationNo", "riskApplicationNo"}}) {
				r.addProperty(f[0], customer.has(f[1]) ? customer.get(f[1]).getAsString() : "");
			}
			if (customer.has("riskDate")) {
				SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
				Calendar valid = Calendar.getInstance();
				try {
					valid.setTime(day.parse(customer.get("riskDate").getAsString()));
				} catch (java.text.ParseException e) {
					throw new IllegalStateException(e);
				}
				valid.add(Calendar.YEAR, 2);
				r.addProperty("invalidDate", day.format(valid.getTime()));
			}
			detail.add(r);
		}
		answer.add("detail", detail);
	}
}
