package com.seltezo.control.domain;

import unnamed.Continuation;

public interface TenderRepository {
    /**
     * Templates use int ids while tenders use String ids, so the two kinds of id are not
     * interchangeable.
     */
    Object deleteTemplate_gIAlu_s(int templateId, Continuation continuation);

    Object getFavorites_IoAF18A(Continuation continuation);

    Object getTemplates_IoAF18A(Continuation continuation);

    Object saveTemplate_gIAlu_s(SearchTemplate template, Continuation continuation);

    Object search_gIAlu_s(TenderFilter filter, Continuation continuation);

    Object setMark_0E7RQCE(String tenderId, String mark, Continuation continuation);

    Object toggleFavorite_gIAlu_s(String tenderId, Continuation continuation);
}
