package com.prinedex.indoornow.proximity.service.callback;

import com.prinedex.indoornow.common.error.OnErrorListener;
import java.util.List;

/**
 * The companies of the app profile (a list of CompanyInfo). Failures arrive through the inherited onError with an INReturnCode value.
 */
public interface ICompanyCallback extends OnErrorListener {
	void onResponse(List companyList);
}
